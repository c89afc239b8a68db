/*
 * Saves the college grade input to the "cvclggrade" preference on every edit and commits it at
 * once. refreshCollege loads the input from this key before adding the watcher, and the clear
 * button blanks it.
 */
package app.cv.ui;

import android.text.Editable;
import android.text.TextWatcher;
import util.TextHelper;
import talrenix.prefs.CvStatusPrefs;

public class CollegeGradeWatcher implements TextWatcher {
    public final EducationFragment fragment;

    public CollegeGradeWatcher(EducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CvStatusPrefs prefs = fragment.prefs;
        prefs.editor.putString("cvclggrade", TextHelper.concat("", s));
        prefs.editor.commit();

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Moves the cursor after the last character, for example to position 3 when the text has
        // three characters.
        fragment.collegeGradeInput.setSelection(s.length());
    }
}
