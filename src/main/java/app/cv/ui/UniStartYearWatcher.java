/*
 * Saves the uni start-year input under "cvunistartyear" and commits at once on each change.
 * refreshUni loads that key into the input before adding the watcher, and the clear button resets
 * both to empty.
 */
package app.cv.ui;

import android.text.Editable;
import android.text.TextWatcher;
import util.TextHelper;
import talrenix.prefs.CvStatusPrefs;

public class UniStartYearWatcher implements TextWatcher {

    public final EducationFragment fragment;

    public UniStartYearWatcher(EducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CvStatusPrefs prefs = fragment.prefs;
        prefs.editor.putString("cvunistartyear", TextHelper.concat("", s));
        prefs.editor.commit();

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Moves the cursor to the end, for example to position 4 for a four-character year.
        fragment.uniStartYearInput.setSelection(s.length());
    }
}
