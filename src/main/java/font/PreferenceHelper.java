package font;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's default shared preferences. A null context reads the default value
 * and writes nothing.
 */
public class PreferenceHelper {

    public static SharedPreferences getPreferences(Context context) {
        if (context == null)
            return null;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null)
            preferences.edit().putBoolean(key, value).apply();
    }
}
