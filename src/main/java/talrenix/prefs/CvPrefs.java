/*
 * Opens the private preferences file "cvmakerprefnbapps1", the same file CvStatusPrefs opens, and
 * keeps one editor that callers put into and commit themselves. getImage reads with a default of
 * "0" and getWork with a default of "".
 */
package talrenix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class CvPrefs {
	public static final String PREF_NAME = "cvmakerprefnbapps1";
	public static final String CV_IMG = "cvimg";
	public static final String CV_WORK = "cvwork";

	public SharedPreferences.Editor editor;
	public SharedPreferences prefs;

	public CvPrefs(Context context) {
		prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		// The editor is created once and shared; its puts stay pending until some caller commits.
		editor = prefs.edit();
	}

	public String getImage() {
		return prefs.getString(CV_IMG, "0");
	}

	public String getWork() {
		return prefs.getString(CV_WORK, "");
	}

}
