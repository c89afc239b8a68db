/*
 * Checks steps 2 to 4 in turn: each iteration moves forward one step, types into that step's
 * field, expects the matching preference to update at once, steps away and back to see the text
 * restored, then clears and expects field and preference empty.
 */
package app.cv.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oreo.soft.myresume.cv.maker.professional.R;
import oreo.soft.myresume.cv.maker.professional.resumebuilder.InformationActivities.InfoMain_panelActivity;

/** Steps 2 to 4 save their one field as typed, restore it and clear it. */
@RunWith(RobolectricTestRunner.class)
public class ObjectiveSkillsHobbyTest {

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachFieldIsSavedRestoredAndCleared() {
        InfoMain_panelActivity a = Robolectric.buildActivity(InfoMain_panelActivity.class).setup().get();
        SharedPreferences prefs = a.getSharedPreferences("cvmakerprefnbapps1", 0);
        View prev = a.findViewById(R.id.button);
        View next = ((ViewGroup) prev.getParent()).getChildAt(1);
        int[] ids = {R.id.ed_aboutme, R.id.ed_skills, R.id.ed_hobby};
        String[] keys = {"cvaboutme", "cvskills", "cvhobby"};
        for (int i = 0; i < 3; i++) {
            // Each iteration ends back on the step it tested, so one next click reaches the
            // following step: i = 0 tests step 2 and i = 2 tests step 4.
            click(next);
            ((EditText) a.findViewById(ids[i])).setText("typed " + keys[i]);
            assertEquals("typed " + keys[i], prefs.getString(keys[i], null));
            // Next then prev leaves the step and returns, so the check below reads the field after
            // a round trip.
            click(next);
            click(prev);
            assertEquals("typed " + keys[i], ((EditText) a.findViewById(ids[i])).getText().toString());
            click(a.findViewById(R.id.clearbtn));
            assertEquals("", ((EditText) a.findViewById(ids[i])).getText().toString());
            assertEquals("", prefs.getString(keys[i], null));
        }
    }
}
