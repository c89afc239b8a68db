/*
 * Flips the flag under "cvschoolstatus" between "0" and "1" on each click, then has the owning
 * EducationFragment refresh its school section.
 */
package app.cv.ui;

import android.view.View;

import talrenix.prefs.CvStatusPrefs;

public class SchoolStatusToggle implements View.OnClickListener {
    public final EducationFragment owner;

    public SchoolStatusToggle(EducationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CvStatusPrefs prefs = owner.prefs;
        // A missing key reads as "0", so the first click stores "1". Any value containing "1"
        // counts as on.
        if (prefs.getSchoolStatus().contains("1")) {
            prefs.editor.putString("cvschoolstatus", "0");
        } else {
            prefs.editor.putString("cvschoolstatus", "1");
        }
        prefs.editor.commit();
        owner.refreshSchool();
    }
}
