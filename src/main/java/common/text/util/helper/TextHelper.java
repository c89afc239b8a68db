package common.text.util.helper;

import android.content.SharedPreferences;
import android.widget.EditText;

/**
 * The names HobbyFragment and some watchers use for util.TextHelper.
 */
public final class TextHelper {

    public static String concat(String prefix, CharSequence text) {
        return util.TextHelper.concat(prefix, text);
    }

    public static StringBuilder newBuilder(String start) {
        return util.TextHelper.builderOf(start);
    }

    public static void appendPreference(SharedPreferences prefs, String key, String def, StringBuilder builder, EditText field) {
        util.TextHelper.setTextFromPrefs(prefs, key, def, builder, field);
    }
}
