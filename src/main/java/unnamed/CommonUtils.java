/*
 * Treats null and the empty string alike as missing.
 */
package unnamed;

/** Small string checks. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
