/*
 * Blocks until a future is done and does not give up when the thread is interrupted.
 */
package unnamed;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Waits for a future's value. */
public final class FutureValues {
    private FutureValues() {
    }

    public static Object getCompleted(Future future) throws ExecutionException {
        // An interrupt during the wait is held and set on the thread again once the result
        // arrives.
        return Uninterruptibles.getUninterruptibly(future);
    }
}
