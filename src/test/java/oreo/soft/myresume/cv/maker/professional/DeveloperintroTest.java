/*
 * Clicks fab on the home screen, opens the drawer, picks the about item and builds Developerintro
 * from the started intent. It checks the banner text and that back finishes the screen and turns
 * the interstitialAd check from false to true.
 */
package oreo.soft.myresume.cv.maker.professional;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About screen, opened from the home drawer after an ad was shown. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperintroTest {

    @Test
    public void aboutShowsBannerAndBackReloadsTheInterstitial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        assertFalse(MainActivity.interstitialAd.a());
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).t(Gravity.START);
        main.findViewById(R.id.nav_about).performClick();
        Developerintro about = Robolectric.buildActivity(Developerintro.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Ad", ((TextView) about.findViewById(R.id.adView)).getText().toString());
        // interstitialAd is a static field of MainActivity, so the about screen's back is observed
        // through the home activity's class.
        about.onBackPressed();
        assertTrue(MainActivity.interstitialAd.a());
        assertTrue(about.isFinishing());
    }
}
