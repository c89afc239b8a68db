/*
 * Robolectric tests for the fifth wizard step of InfoMain_panelActivity, reached by four next
 * clicks from the first step. The parallel arrays tie each of the four sections to its add row,
 * toggle icon, container and status key, and each of twenty fields to the preference key it
 * writes. One test opens every section, types into every field, leaves and returns, then clears.
 * The other checks that an add row toggles only its own section.
 */
package app.cv.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oreo.soft.myresume.cv.maker.professional.R;
import oreo.soft.myresume.cv.maker.professional.resumebuilder.InformationActivities.InfoMain_panelActivity;

/** Step 5 opens and closes its four sections and keeps their twenty fields. */
@RunWith(RobolectricTestRunner.class)
public class EducationFragmentTest {
    /**
     * Index s picks the same section in ROWS, ICONS, SECTIONS and STATUS, so all four arrays must
     * stay in one order.
     */
    private static final int[] ROWS = {R.id.idaddschoollyt, R.id.idaddcollegelyt, R.id.idaddunilyt, R.id.idaddmslyt};
    private static final int[] ICONS = {R.id.imgs, R.id.imgc, R.id.imgu, R.id.imgm};
    private static final int[] SECTIONS = {R.id.schoollyt, R.id.clglyt, R.id.unilyt, R.id.mslyt};
    private static final String[] STATUS = {"cvschoolstatus", "cvclgstatus", "cvunistatus", "cvmsstatus"};
    /**
     * IDS and KEYS pair up by index and run five per section in SECTIONS order, so field i belongs
     * to section i / 5; field 7, for example, is in section 1.
     */
    private static final int[] IDS = {R.id.edschooltitle, R.id.edschoolname, R.id.edschoolsy, R.id.edschooley, R.id.edschoolgrade,
            R.id.edcollegetitle, R.id.edcollegename, R.id.edcollegesy, R.id.edcollegeey, R.id.edcollegegrade,
            R.id.edunititle, R.id.eduniname, R.id.edunigesy, R.id.eduniey, R.id.edunigrade,
            R.id.edmstitle, R.id.edmsname, R.id.edmssy, R.id.edmsey, R.id.edmsgrade};
    private static final String[] KEYS = {"cvst", "cvschoolname", "cvschoolstartyear", "cvschoolendyear", "cvschoolgrade",
            "cvct", "cvclgname", "cvclgstartyear", "cvclgendyear", "cvclggrade",
            "cvut", "cvuniname", "cvunistartyear", "cvuniendyear", "cvunigrade",
            "cvmt", "cvmsname", "cvmsstartyear", "cvmsendyear", "cvmsgrade"};
    private InfoMain_panelActivity a;
    private SharedPreferences prefs;
    private View prev, next;

    /**
     * Idling the main looper after the click runs whatever the click posted, so the following
     * assertions see the settled state.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openStep5() {
        a = Robolectric.buildActivity(InfoMain_panelActivity.class).setup().get();
        prefs = a.getSharedPreferences("cvmakerprefnbapps1", 0);
        prev = a.findViewById(R.id.button);
        // next is taken as the second child of the prev button's parent, so these tests depend on
        // that order in the layout.
        next = ((ViewGroup) prev.getParent()).getChildAt(1);
        for (int i = 0; i < 4; i++) {
            click(next);
        }
    }

    /**
     * Open means status "1", a visible container and the minus icon; closed means "0" (also the
     * default when unset), GONE and the ppluss icon.
     */
    private void assertSection(int s, boolean open) {
        assertEquals(open ? "1" : "0", prefs.getString(STATUS[s], "0"));
        assertEquals(open ? View.VISIBLE : View.GONE, a.findViewById(SECTIONS[s]).getVisibility());
        assertEquals(open ? R.drawable.minus : R.drawable.ppluss,
                shadowOf(((ImageView) a.findViewById(ICONS[s])).getDrawable()).getCreatedFromResId());
    }

    private String text(int i) {
        return ((EditText) a.findViewById(IDS[i])).getText().toString();
    }

    @Test
    public void sectionsOpenKeepFieldsAndClear() {
        openStep5();
        for (int s = 0; s < 4; s++) {
            assertSection(s, false);
            click(a.findViewById(ROWS[s]));
            assertSection(s, true);
        }
        for (int i = 0; i < 20; i++) {
            ((EditText) a.findViewById(IDS[i])).setText("v" + i);
            assertEquals("v" + i, prefs.getString(KEYS[i], null));
        }
        // Moving on to step 6 and back before reading the fields checks that the typed values
        // survive leaving the step.
        click(next);
        click(prev);
        for (int i = 0; i < 20; i++) {
            assertEquals("v" + i, text(i));
        }
        // Clear must set every key to "" rather than remove it, empty every field and close all
        // four sections.
        click(a.findViewById(R.id.clearbtn));
        for (int i = 0; i < 20; i++) {
            assertEquals("", text(i));
            assertEquals("", prefs.getString(KEYS[i], null));
        }
        for (int s = 0; s < 4; s++) {
            assertSection(s, false);
        }
    }

    @Test
    public void addRowTogglesItsOwnSectionOnly() {
        openStep5();
        for (int s = 0; s < 4; s++) {
            click(a.findViewById(ROWS[s]));
            assertSection(s, true);
            for (int o = 0; o < 4; o++) {
                if (o != s) {
                    assertSection(o, false);
                }
            }
            click(a.findViewById(ROWS[s]));
            assertSection(s, false);
        }
    }
}
