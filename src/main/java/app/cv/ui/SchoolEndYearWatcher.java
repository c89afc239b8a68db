/*
 * Stores the owner's school end-year text under "cvschoolendyear" in the owner's CvStatusPrefs
 * after every change, committing each time, and then moves the cursor to the end.
 */
package app.cv.ui;

import android.text.Editable;
import android.text.TextWatcher;

import talrenix.prefs.CvStatusPrefs;

import util.TextHelper;

public class SchoolEndYearWatcher implements TextWatcher {
    public final EducationFragment owner;

    public SchoolEndYearWatcher(EducationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        CvStatusPrefs prefs = owner.prefs;
        String text = TextHelper.concat("", charSequence);
        prefs.editor.putString("cvschoolendyear", text);
        prefs.editor.commit();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // After each edit the cursor goes to the end, for example to 4 for "2015", wherever the
        // edit was made.
        owner.schoolEndYearInput.setSelection(editable.length());

    }
}
