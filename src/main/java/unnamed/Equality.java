/*
 * Compares two objects with Objects.equals, so two nulls are equal and a single null is not.
 */
package unnamed;

import java.util.Objects;

/** Null-safe equality. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
