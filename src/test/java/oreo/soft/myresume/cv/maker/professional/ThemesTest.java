/*
 * Walks from the information wizard through its FinishDialog into Themes, then drives the template
 * pager with synthetic swipes and setCurrentItem while reading Themes.selectedIndex. The select
 * button must start talrenixActivity with the current page's layout in the "idd" extra, show a
 * toast and finish; the other two tests start Themes directly to cover a replaced interstitialAd
 * and the back button.
 */
package oreo.soft.myresume.cv.maker.professional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cv.dialog.FinishDialog;
import oreo.soft.myresume.cv.maker.professional.resumebuilder.InformationActivities.InfoMain_panelActivity;

/** The wizard's FinishDialog leads to Themes, which pages the templates and opens the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    private static Themes openThemes() {
        InfoMain_panelActivity info = Robolectric.buildActivity(InfoMain_panelActivity.class).setup().get();
        ViewGroup row = (ViewGroup) info.findViewById(R.id.button).getParent();
        // The second child of the row holding R.id.button is clicked six times, draining the main
        // looper after each so posted work finishes before the next click; after the sixth a
        // FinishDialog must be showing.
        for (int i = 0; i < 6; i++) {
            row.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FinishDialog && dialog.isShowing());
        dialog.findViewById(R.id.btn_choose).performClick();
        // btn_choose dismisses the dialog and starts Themes from the wizard.
        assertTrue(!dialog.isShowing());
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(Themes.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Themes.class, next).setup().get();
    }

    private static void swipe(ViewPager pager, float from, float to) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Each swipe is DOWN at from, MOVE to to and UP at to, 10 ms apart at y 200; from 280 to
        // 40 drags 240 px leftward.
        float[] xs = {from, to, to};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], 200, 0);
            pager.dispatchTouchEvent(e);
            // recycle returns the event to MotionEvent's pool once it has been dispatched.
            e.recycle();
        }
    }

    @Test
    public void finishDialogLeadsToThemesAndSelectOpensChosenTemplateThroughAd() {
        Themes themes = openThemes();
        ViewPager pager = themes.findViewById(R.id.pager);
        // Right after setup the pager holds a single child view.
        assertEquals(1, pager.getChildCount());
        swipe(pager, 280, 40);
        swipe(pager, 280, 40);
        // Two leftward swipes from page 0 land on page 2 and the rightward one goes back to 1, so
        // selectedIndex follows each page change, including setCurrentItem.
        assertEquals(2, themes.selectedIndex);
        swipe(pager, 40, 280);
        assertEquals(1, themes.selectedIndex);
        pager.setCurrentItem(49);
        assertEquals(49, themes.selectedIndex);
        pager.setCurrentItem(20);
        assertTrue(themes.interstitialAd.a());
        themes.findViewById(R.id.btn).performClick();
        Intent cv = shadowOf(themes).getNextStartedActivity();
        assertEquals(talrenixActivity.class.getName(), cv.getComponent().getClassName());
        // Page 20 maps to temp_lyt4; page 3 in the next test maps to temp_lyt11.
        assertEquals(R.layout.temp_lyt4, cv.getIntExtra("idd", 0));
        assertEquals("Template Selected", ShadowToast.getTextOfLatestToast());
        assertTrue(themes.isFinishing());
        talrenixActivity shown = Robolectric.buildActivity(talrenixActivity.class, cv).setup().get();
        assertEquals(R.layout.temp_lyt4, shown.layoutId);
        assertTrue(shown.cvView.findViewById(R.id.txt_name) instanceof TextView);
    }

    @Test
    public void selectWithoutLoadedAdOpensTemplateDirectly() {
        Themes themes = Robolectric.buildActivity(Themes.class).setup().get();
        // Replaces the field with a new c.c.b.a.a.j built for this activity, so the click runs
        // with it instead of the one set during setup.
        themes.interstitialAd = new c.c.b.a.a.j(themes);
        ((ViewPager) themes.findViewById(R.id.pager)).setCurrentItem(3);
        themes.findViewById(R.id.btn).performClick();
        Intent cv = shadowOf(themes).getNextStartedActivity();
        assertEquals(R.layout.temp_lyt11, cv.getIntExtra("idd", 0));
        assertTrue(themes.isFinishing());
    }

    @Test
    public void backWithLoadedAdLeavesWithoutOpeningTemplate() {
        Themes themes = Robolectric.buildActivity(Themes.class).setup().get();
        assertTrue(themes.interstitialAd.a());
        // With interstitialAd.a() true, back finishes Themes without starting a template, and a()
        // reads false afterwards.
        themes.onBackPressed();
        assertTrue(!themes.interstitialAd.a());
        assertEquals(null, shadowOf(themes).getNextStartedActivity());
        assertTrue(themes.isFinishing());
    }
}
