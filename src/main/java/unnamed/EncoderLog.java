/*
 * Writes warnings and errors to the Android log under the AudioEncoder tag; error also logs the
 * throwable.
 */
package unnamed;

import android.util.Log;

/** The audio encoder's log. */
public final class EncoderLog {
    private EncoderLog() {
    }

    public static void warn(String message) {
        Log.w("AudioEncoder", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("AudioEncoder", message, error);
    }
}
