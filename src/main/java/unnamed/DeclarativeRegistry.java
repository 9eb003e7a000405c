/*
 * Keeps a shared concurrent map of registrations by name; loadRegistrations ignores the context
 * and returns a HashMap copy.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Config packages registered declaratively, by name. */
public final class DeclarativeRegistry {
    public static final Map<String, Object> REGISTRATIONS = new ConcurrentHashMap<>();

    private DeclarativeRegistry() {
    }

    public static Map loadRegistrations(Context context) {
        // Because this is a copy, later registrations do not show up in a map already returned.
        return new HashMap<>(REGISTRATIONS);
    }
}
