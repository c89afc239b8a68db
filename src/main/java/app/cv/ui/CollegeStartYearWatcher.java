/*
 * Mirrors the college start year box of an EducationFragment into the preference key
 * cvclgstartyear, committing on every change, and keeps that box's caret at the end of its text.
 */
package app.cv.ui;

import android.text.Editable;
import android.text.TextWatcher;

import talrenix.prefs.CvStatusPrefs;
import util.TextHelper;

public class CollegeStartYearWatcher implements TextWatcher {
    public final EducationFragment fragment;

    public CollegeStartYearWatcher(EducationFragment frag) {
        fragment = frag;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The caret goes to s.length() after each edit, so typing continues at the end.
        fragment.collegeStartYearInput.setSelection(s.length());
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        CvStatusPrefs prefs = fragment.prefs;
        prefs.editor.putString("cvclgstartyear", TextHelper.concat("", s));
        prefs.editor.commit();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
