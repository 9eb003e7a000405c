package unnamed;

import android.util.Log;

/** Writes warnings and errors to the Android log. */
public final class Logs {
    private Logs() {
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Logs", message, error);
    }
}
