/*
 * Opens the shared preferences file named after the package plus the suffix _preferences, in
 * private mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default shared preferences. */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
