/*
 * Flips the flag under "cvunistatus" between "0" and "1" on each click, then has the owning
 * EducationFragment refresh its university section.
 */
package app.cv.ui;

import android.view.View;

import talrenix.prefs.CvStatusPrefs;

public class UniStatusToggle implements View.OnClickListener {
    public final EducationFragment owner;

    public UniStatusToggle(EducationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CvStatusPrefs prefs = owner.prefs;
        if (prefs.getUniStatus().contains("1")) {
            prefs.editor.putString("cvunistatus", "0");
        } else {
            prefs.editor.putString("cvunistatus", "1");
        }
        // The commit comes before refreshUni, so the refresh runs after the new flag has been
        // written.
        prefs.editor.commit();
        owner.refreshUni();
    }
}
