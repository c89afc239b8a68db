/*
 * Saves the uni grade input under "cvunigrade" and commits at once on each change. refreshUni
 * reads this key into the input before adding the watcher, and the clear button empties both.
 */
package app.cv.ui;

import android.text.Editable;
import android.text.TextWatcher;
import util.TextHelper;
import talrenix.prefs.CvStatusPrefs;

public class UniGradeWatcher implements TextWatcher {
    public final EducationFragment fragment;

    public UniGradeWatcher(EducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CvStatusPrefs prefs = fragment.prefs;
        prefs.editor.putString("cvunigrade", TextHelper.concat("", s));
        prefs.editor.commit();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Moves the cursor to the end, for example to position 2 for two characters of text.
        fragment.uniGradeInput.setSelection(s.length());
    }
}
