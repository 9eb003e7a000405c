/*
 * Guards for service calls that throw on a null reference, a null or empty string, or a call made
 * on the main thread, returning the checked value where one is given.
 */
package unnamed;

import android.os.Looper;

/** Checks made before a service call. */
public final class CallChecks {
    private CallChecks() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkNotMainThread(String message) {
        // Compares this thread's Looper with the main one; a thread without a Looper passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
