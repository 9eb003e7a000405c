/*
 * Throws when an argument check fails, and wraps suppliers so they run only once.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Argument checks and memoized values. */
public final class Guards {
    private Guards() {
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static LazyValue memoize(Supplier supplier) {
        // The delegate runs on the first get only; every later get, from any thread, returns the
        // same result.
        Supplier memoized = Suppliers.memoize(supplier);
        return memoized::get;
    }
}
