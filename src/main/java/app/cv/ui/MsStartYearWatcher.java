/*
 * Saves the ms start-year input under "cvmsstartyear" and commits on each change. refreshMs reads
 * the same key back into this input before attaching the watcher, so saved and shown values match.
 */
package app.cv.ui;

import android.text.Editable;
import android.text.TextWatcher;
import util.TextHelper;
import talrenix.prefs.CvStatusPrefs;

public class MsStartYearWatcher implements TextWatcher {
    public final EducationFragment fragment;

    public MsStartYearWatcher(EducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CvStatusPrefs prefs = fragment.prefs;
        prefs.editor.putString("cvmsstartyear", TextHelper.concat("", s));
        prefs.editor.commit();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Moves the cursor after the last character, for example to position 4 for a
        // four-character year.
        fragment.msStartYearInput.setSelection(s.length());
    }
}
