/*
 * Stores the owner's school title text under "cvst" in the owner's CvStatusPrefs after every
 * change, committing each time.
 */
package app.cv.ui;

import android.text.Editable;
import android.text.TextWatcher;

import talrenix.prefs.CvStatusPrefs;

import util.TextHelper;

public class SchoolTitleWatcher implements TextWatcher {
    public final EducationFragment owner;

    public SchoolTitleWatcher(EducationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        CvStatusPrefs prefs = owner.prefs;
        // charSequence is the full text after the change, so each write replaces the whole stored
        // value.
        String text = TextHelper.concat("", charSequence);
        prefs.editor.putString("cvst", text);
        prefs.editor.commit();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Keeps the cursor after the last character following each edit.
        owner.schoolTitleInput.setSelection(editable.length());

    }
}
