/*
 * Opens HelpApp from the second2 home tile and checks the tour. Next moves one page at a time
 * through fifty pages and becomes start on the last one, where skip is hidden. Start or skip opens
 * MainActivity and finishes the tour. Skip is tried with the screen's own interstitialAd and with
 * a newly built one, and leaving the last page must bring the buttons back.
 */
package oreo.soft.myresume.cv.maker.professional;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help tour, opened from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class HelpAppTest {

    private static HelpApp open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.second2).performClick();
        return Robolectric.buildActivity(HelpApp.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Every way out must start MainActivity, matched by class name, and finish the tour.
     */
    private static void assertLeftForMain(HelpApp help) {
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void nextPagesThroughFiftyTemplatesThenStartsMain() {
        HelpApp help = open();
        Button next = help.findViewById(R.id.btn_next), skip = help.findViewById(R.id.btn_skip);
        // On pages 0 to 48 next and skip are shown, each click lands on the following page, and
        // only one page view is the pager's child.
        for (int page = 1; page < 50; page++) {
            assertEquals("next", next.getText().toString());
            assertEquals(View.VISIBLE, skip.getVisibility());
            next.performClick();
            assertEquals(page, help.viewPager.getCurrentItem());
            assertEquals(1, help.viewPager.getChildCount());
        }
        // After 49 clicks the pager is on page 49, the last of fifty, so next reads start, skip is
        // gone and the tour is still open.
        assertEquals("start", next.getText().toString());
        assertEquals(View.GONE, skip.getVisibility());
        assertFalse(help.isFinishing());
        next.performClick();
        assertLeftForMain(help);
    }

    @Test
    public void skipStartsMainWithOrWithoutAdAndLeavingLastPageRestoresButtons() {
        HelpApp help = open();
        assertTrue(help.interstitialAd.a());
        help.findViewById(R.id.btn_skip).performClick();
        assertLeftForMain(help);
        assertFalse(help.interstitialAd.a());
        help = open();
        help.interstitialAd = new c.c.b.a.a.j(help);
        help.findViewById(R.id.btn_skip).performClick();
        assertLeftForMain(help);
        help = open();
        // Jumping to page 49 and back to 48 checks that leaving the last page restores next and a
        // visible skip.
        help.viewPager.setCurrentItem(49);
        help.viewPager.setCurrentItem(48);
        assertEquals("next", ((Button) help.findViewById(R.id.btn_next)).getText().toString());
        assertEquals(View.VISIBLE, help.findViewById(R.id.btn_skip).getVisibility());
    }
}
