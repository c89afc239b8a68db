package util;

import android.content.SharedPreferences;
import android.widget.EditText;

/**
 * Small text helpers used by the CV form pages.
 */
public final class TextHelper {

    public static String concat(String prefix, CharSequence text) {
        return prefix + text;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends the stored value of key (or def when unset) to builder and shows the result in field.
     */
    public static void setTextFromPrefs(SharedPreferences prefs, String key, String def, StringBuilder builder, EditText field) {
        field.setText(builder.append(prefs.getString(key, def)).toString());
    }
}
