/*
 * Opens CVTIPS the way the home screen does, by clicking the first2 tile and building it from the
 * started intent. It then checks the home-as-up option, the toolbar's navigation icon, a visible
 * tip containing "Keep it short" and the adView text "Ad".
 */
package oreo.soft.myresume.cv.maker.professional;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CV tips, opened from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class CVTIPSTest {

    @Test
    public void tipsShowToolbarWithUpTextAndBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.first2).performClick();
        CVTIPS tips = Robolectric.buildActivity(CVTIPS.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue((tips.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull(((Toolbar) tips.findViewById(R.id.toolbar)).getNavigationIcon());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the phrase, ignoring case, and
        // the first match must be shown, not only present.
        tips.getWindow().getDecorView().findViewsWithText(found, "Keep it short", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
        assertEquals("Ad", ((TextView) tips.findViewById(R.id.adView)).getText().toString());
    }
}
