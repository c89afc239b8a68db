/*
 * Saves the college end-year input to the "cvclgendyear" preference on every edit. refreshCollege
 * fills the input from that same key before attaching this watcher, so typed text comes back on
 * the next refresh.
 */
package app.cv.ui;

import android.text.Editable;
import android.text.TextWatcher;
import util.TextHelper;
import talrenix.prefs.CvStatusPrefs;

public class CollegeEndYearWatcher implements TextWatcher {
    public final EducationFragment fragment;

    public CollegeEndYearWatcher(EducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CvStatusPrefs prefs = fragment.prefs;
        // The key has to stay identical to the one refreshCollege reads and the clear button
        // resets.
        prefs.editor.putString("cvclgendyear", TextHelper.concat("", s));
        prefs.editor.commit();

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Moves the cursor to the end of the text, for example to position 4 for a four-character
        // year.
        fragment.collegeEndYearInput.setSelection(s.length());
    }
}
