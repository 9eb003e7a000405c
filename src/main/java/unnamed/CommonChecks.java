/*
 * awaitResult blocks the caller until the future finishes, and verifyPresent throws
 * NullPointerException for null.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Waiting for results and checking values. */
public final class CommonChecks {
    private CommonChecks() {
    }

    public static Object awaitResult(Future future) throws ExecutionException, InterruptedException {
        // A failed future surfaces as ExecutionException wrapping its cause.
        return future.get();
    }

    public static void verifyPresent(Object value) {
        if (value == null) {
            throw new NullPointerException("Value is not present");
        }
    }
}
