/*
 * Opens the same private preferences file as CvPrefs, so keys written through either class share
 * one store. It reads four education status flags, each defaulting to "0" when absent; the toggles
 * write "0" or "1" under the same key names. Callers write through the public editor and commit
 * themselves, and the text watchers use it for their own keys as well.
 */
package talrenix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class CvStatusPrefs {
	public static final String PREF_NAME = "cvmakerprefnbapps1";
	public static final String CV_SCHOOL_STATUS = "cvschoolstatus";
	public static final String CV_CLG_STATUS = "cvclgstatus";
	public static final String CV_UNI_STATUS = "cvunistatus";
	public static final String CV_MS_STATUS = "cvmsstatus";

	public SharedPreferences.Editor editor;
	public SharedPreferences prefs;

	public CvStatusPrefs(Context context) {
		prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public String getSchoolStatus() {
		return prefs.getString(CV_SCHOOL_STATUS, "0");
	}

	public String getClgStatus() {
		return prefs.getString(CV_CLG_STATUS, "0");
	}

	public String getUniStatus() {
		return prefs.getString(CV_UNI_STATUS, "0");
	}

	public String getMsStatus() {
		return prefs.getString(CV_MS_STATUS, "0");
	}


}
