/*
 * Reaches the policy screen the way a user does, from the drawer item on the home screen, and then
 * checks how that screen set up its WebView: the up arrow in the action bar, the page it loaded,
 * its WebClient and the zoom and JavaScript settings.
 */
package oreo.soft.myresume.cv.maker.professional;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.view.Gravity;
import android.webkit.WebView;
import androidx.drawerlayout.widget.DrawerLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import resume.app.ui.screens.shared.support.WebClient;

/** Privacy policy, opened from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void policyLoadsInZoomableJavaScriptWebViewThroughWebClient() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).t(Gravity.START);
        main.findViewById(R.id.nav_privacy).performClick();
        // The intent the drawer click queued is handed to the policy activity, so it starts
        // exactly as MainActivity launched it.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue((policy.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        WebView web = policy.findViewById(R.id.web1);
        assertEquals("http://sampleapps.example/p/blog-page.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient() instanceof WebClient);
        assertTrue(web.getSettings().getBuiltInZoomControls());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
