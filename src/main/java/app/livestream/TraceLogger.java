package app.livestream;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Label-keyed trace sections: begin records the start time, end logs the duration. A section whose
 * end is skipped is replaced by the next begin of the same label.
 */
public final class TraceLogger {
    private static final Map<String, Long> openSections = new ConcurrentHashMap<>();

    private TraceLogger() {}

    public static void begin(String label) {
        openSections.put(label, System.nanoTime());
    }

    public static void end(String label) {
        Long start = openSections.remove(label);
        if (start != null) {
            Log.d("TraceLogger", label + " took " + (System.nanoTime() - start) / 1000 + " us");
        }
    }
}
