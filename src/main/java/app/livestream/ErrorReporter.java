/*
 * Process-wide singleton. Because report is synchronized, concurrent callers append their keys one
 * at a time, duplicates included, before each warning is logged.
 */
package app.livestream;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Records reported errors by key and logs them. */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    public final List<String> reportedKeys = new ArrayList<>();

    public synchronized void report(String key, Throwable error) {
        reportedKeys.add(key);
        Log.w("ErrorReporter", key, error);
    }
}
