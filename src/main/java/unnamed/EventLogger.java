package unnamed;

import android.util.Log;

/** Logs a line at a level, tagged with its category. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void log(LogLevel level, LogCategory category, String message) {
        Log.println(level.priority, category.name(), message);
    }
}
