/*
 * Robolectric tests that drive InfoMain_panelActivity through its own views: helpers find the
 * prev, next and menu buttons by their place in the layout, click them, then run the main looper
 * so that posted work lands before any assertion. assertStep ties the activity's step field to two
 * things: the fragment class shown in R.id.screenview, looked up through STEPS, and the visibility
 * of the prev button. The tests cover entering from MainActivity, clamping at steps 1 and 6,
 * keeping the step through recreation, the drawer items, and the fallback from the store link to
 * the web page when rating.
 */
package oreo.soft.myresume.cv.maker.professional.resumebuilder.InformationActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import app.cv.dialog.FinishDialog;
import app.cv.ui.EducationFragment;
import app.cv.ui.HobbyFragment;
import app.cv.ui.ObjectiveFragment;
import app.cv.ui.PersonalInfoFragment;
import app.cv.ui.ProjectsFragment;
import app.cv.ui.SkillsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import oreo.soft.myresume.cv.maker.professional.MainActivity;
import oreo.soft.myresume.cv.maker.professional.R;
import oreo.soft.myresume.cv.maker.professional.resumebuilder.History.HistoryListActivity;

/** The six-step wizard, its clamped prev/next, FinishDialog and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class InfoMain_panelActivityTest {
    /**
     * Indexed by step minus one, so step 3 expects SkillsFragment.
     */
    private static final Class<?>[] STEPS = {PersonalInfoFragment.class, ObjectiveFragment.class,
            SkillsFragment.class, HobbyFragment.class, EducationFragment.class, ProjectsFragment.class};

    private InfoMain_panelActivity a;

    /**
     * Idling the main looper lets the click's queued work run before the caller asserts, such as a
     * committed fragment transaction or a shown dialog.
     */
    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View prev() {
        return a.findViewById(R.id.button);
    }

    /**
     * Relies on next being the second child of the container that holds prev, so a change to the
     * layout's child order breaks this lookup.
     */
    private View next() {
        return ((ViewGroup) prev().getParent()).getChildAt(1);
    }

    /**
     * Also relies on child order: the first child of the first view beside the fragment container
     * is taken as the drawer's menu button.
     */
    private View menu() {
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.screenview).getParent()).getChildAt(0)).getChildAt(0);
    }

    private void assertStep(int step) {
        assertEquals(step, a.step);
        assertEquals(STEPS[step - 1], a.getFragmentManager().findFragmentById(R.id.screenview).getClass());
        // Prev is hidden only on the first step and visible on all the others.
        assertEquals(step == 1 ? View.INVISIBLE : View.VISIBLE, prev().getVisibility());
    }

    private String nextStarted() {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Explicit intents are compared by target class name and implicit ones by their data URI,
        // so one string check covers both kinds.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getData().toString();
    }

    @Test
    public void createOpensWizardThatStepsToFinishDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.first1).performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoMain_panelActivity.class.getName(), create.getComponent().getClassName());
        a = Robolectric.buildActivity(InfoMain_panelActivity.class, create).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertStep(1);
        // Five presses walk from step 1 to step 6, checking each step on the way.
        for (int s = 2; s <= 6; s++) {
            click(next());
            assertStep(s);
        }
        // No dialog may appear before the last step is passed.
        assertNull(ShadowDialog.getLatestDialog());
        // A press on step 6 keeps the step and opens FinishDialog instead of moving on.
        click(next());
        assertStep(6);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FinishDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stepsClampAtBothEnds() {
        a = Robolectric.buildActivity(InfoMain_panelActivity.class).setup().get();
        click(prev());
        assertStep(1);
        click(next());
        assertStep(2);
        // From step 2, six presses would reach step 8 without the clamp, so this loop proves that
        // next stops at 6.
        for (int i = 0; i < 6; i++) {
            click(next());
        }
        assertStep(6);
        click(prev());
        assertStep(5);
    }

    @Test
    public void recreatedWizardKeepsItsStep() {
        ActivityController<InfoMain_panelActivity> c = Robolectric.buildActivity(InfoMain_panelActivity.class).setup();
        a = c.get();
        click(next());
        click(next());
        // After two presses the activity is on step 3, and it must come back on step 3 after
        // recreation rather than restart at 1.
        a = c.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertStep(3);
        click(prev());
        assertStep(2);
    }

    @Test
    public void drawerRatesOpensBlogAndSavedListAndCloses() {
        a = Robolectric.buildActivity(InfoMain_panelActivity.class).setup().get();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        String[] expected = {"market://details?id=" + a.getPackageName(),
                "http://apps.example/p/blog-page.html", HistoryListActivity.class.getName()};
        int[] items = {R.id.nav_tools, R.id.nav_share, R.id.navsaved};
        // For each item, the menu button opens the start drawer, the item's tap starts the
        // expected intent, and the drawer is then closed again.
        for (int i = 0; i < 3; i++) {
            click(menu());
            assertTrue(drawer.n(Gravity.START));
            click(a.findViewById(items[i]));
            assertEquals(expected[i], nextStarted());
            assertFalse(drawer.n(Gravity.START));
        }
        // No ad is loaded after the first three item taps, but a() reports one loaded after the
        // next tap on the saved list.
        assertFalse(a.interstitialAd.a());
        click(a.findViewById(R.id.navsaved));
        assertEquals(HistoryListActivity.class.getName(), nextStarted());
        assertTrue(a.interstitialAd.a());
        // The send item finishes the wizard.
        click(a.findViewById(R.id.nav_send));
        assertTrue(a.isFinishing());
    }

    @Test
    public void rateFallsBackToWebPageWhenNoStoreTakesMarket() {
        a = Robolectric.buildActivity(InfoMain_panelActivity.class).setup().get();
        String web = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL resolves to an activity; the market URI resolves to none.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checks on, Robolectric throws when an intent resolves to no activity, so
        // the market intent fails and the rate item has to fall back to the web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(a.findViewById(R.id.nav_tools));
        assertEquals(web, nextStarted());
    }
}
