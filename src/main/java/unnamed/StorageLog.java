/*
 * Formats the message, then logs it with the throwable at error level under tag StorageLog.
 */
package unnamed;

import android.util.Log;

/** The storage log. */
public final class StorageLog {
    private StorageLog() {
    }

    public static void logError(Throwable error, String format, Object[] args) {
        Log.e("StorageLog", String.format(format, args), error);
    }
}
