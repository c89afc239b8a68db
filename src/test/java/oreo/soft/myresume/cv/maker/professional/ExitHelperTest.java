/*
 * Builds each listed screen and presses back, expecting it to finish; MainActivity is built once
 * before the loop and checked again last, with its drawer closed.
 */
package oreo.soft.myresume.cv.maker.professional;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Back leaves each screen that exits through ExitHelper (MainActivity with its drawer shut). */
@RunWith(RobolectricTestRunner.class)
public class ExitHelperTest {

    @Test
    public void backLeavesEachScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        for (Class<? extends Activity> screen : Arrays.asList(CVTIPS.class, PrivacyPolicy.class, Themes.class, HelpApp.class, MainActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            // The screen's simple name is the assertion message, so a failure names the screen
            // that did not finish.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
