/*
 * Shares one executor, DirectExecutor.INSTANCE, for task callbacks as immediate.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Executors for task callbacks. */
public final class CallbackExecutors {
    public static final Executor immediate = DirectExecutor.INSTANCE;

    private CallbackExecutors() {
    }
}
