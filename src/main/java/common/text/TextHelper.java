package common.text;

import android.content.SharedPreferences;
import android.widget.EditText;

/**
 * The names EducationFragment and its watchers use for util.TextHelper.
 */
public final class TextHelper {

    public static String joinText(String prefix, CharSequence text) {
        return util.TextHelper.concat(prefix, text);
    }

    public static StringBuilder createBuilder(String start) {
        return util.TextHelper.builderOf(start);
    }

    public static void loadInto(SharedPreferences prefs, String key, String def, StringBuilder builder, EditText field) {
        util.TextHelper.setTextFromPrefs(prefs, key, def, builder, field);
    }
}
