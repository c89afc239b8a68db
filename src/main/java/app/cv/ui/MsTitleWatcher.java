/*
 * Saves the ms title input under "cvmt" and commits on every change. refreshMs loads that key into
 * the input before attaching this watcher, and the clear button resets both.
 */
package app.cv.ui;

import android.text.Editable;
import android.text.TextWatcher;
import util.TextHelper;
import talrenix.prefs.CvStatusPrefs;

public class MsTitleWatcher implements TextWatcher {
    public final EducationFragment fragment;

    public MsTitleWatcher(EducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CvStatusPrefs prefs = fragment.prefs;
        prefs.editor.putString("cvmt", TextHelper.concat("", s));
        prefs.editor.commit();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Moves the cursor to the end, for example to position 3 for a three-character title.
        fragment.msTitleInput.setSelection(s.length());
    }
}
