/*
 * Delegates to Guava, throwing IllegalArgumentException when the condition is false.
 */
package unnamed;

import com.google.common.base.Preconditions;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean condition) {
        Preconditions.checkArgument(condition);
    }
}
