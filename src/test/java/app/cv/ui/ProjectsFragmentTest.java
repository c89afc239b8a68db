/*
 * Tests the sixth step, reached by five next clicks, where a title and a detail are added as one
 * entry to the cvwork preference and shown in the txt_addwork summary. One test adds two entries,
 * checks the combined text, the summary after prev and next, clearing and adding again. The other
 * checks the errors for an empty title or detail.
 */
package app.cv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oreo.soft.myresume.cv.maker.professional.R;
import oreo.soft.myresume.cv.maker.professional.resumebuilder.InformationActivities.InfoMain_panelActivity;

/** Step 6 appends each title and detail to cvwork and its summary, refuses empty ones, clears. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsFragmentTest {
    private InfoMain_panelActivity a;
    private View prev, next;

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openStep6() {
        a = Robolectric.buildActivity(InfoMain_panelActivity.class).setup().get();
        prev = a.findViewById(R.id.button);
        next = ((ViewGroup) prev.getParent()).getChildAt(1);
        for (int i = 0; i < 5; i++) {
            click(next);
        }
    }

    private EditText edit(int id) {
        return a.findViewById(id);
    }

    private void add(String title, String detail) {
        edit(R.id.ed_work).setText(title);
        edit(R.id.ed_workdetail).setText(detail);
        click(a.findViewById(R.id.btnaddwork));
    }

    private String summary() {
        return ((TextView) a.findViewById(R.id.txt_addwork)).getText().toString();
    }

    @Test
    public void addsAppendToWorkRestoreAndClear() {
        openStep6();
        SharedPreferences prefs = a.getSharedPreferences("cvmakerprefnbapps1", 0);
        add("App", "Built it");
        // Each entry is stored as a newline, the title, a newline, the detail and a newline, so
        // two entries join into the string held in both.
        assertEquals("\nApp\nBuilt it\n", prefs.getString("cvwork", null));
        assertEquals("", edit(R.id.ed_work).getText().toString());
        add("Site", "Ran it");
        String both = "\nApp\nBuilt it\n\nSite\nRan it\n";
        assertEquals(both, prefs.getString("cvwork", null));
        assertEquals(both, summary());
        click(prev);
        click(next);
        assertEquals(both, summary());
        // After clear, the next add starts from empty instead of appending to the old text, as the
        // Shop entry shows.
        click(a.findViewById(R.id.clearbtn));
        assertEquals("", prefs.getString("cvwork", null));
        assertEquals("", summary());
        add("Shop", "Sold");
        assertEquals("\nShop\nSold\n", prefs.getString("cvwork", null));
    }

    @Test
    public void emptyTitleOrDetailSetsErrorAndAddsNothing() {
        openStep6();
        add("", "Built it");
        assertEquals("add work", edit(R.id.ed_work).getError().toString());
        // An empty title is reported only on the title field, and the detail field gets no error.
        assertNull(edit(R.id.ed_workdetail).getError());
        add("App", "");
        assertEquals("add detail", edit(R.id.ed_workdetail).getError().toString());
        // Neither refused add writes anything, so cvwork reads as the "" default and the summary
        // stays empty.
        assertEquals("", a.getSharedPreferences("cvmakerprefnbapps1", 0).getString("cvwork", ""));
        assertEquals("", summary());
    }
}
