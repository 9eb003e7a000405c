/*
 * Wraps a ListenableFuture as a FluentFuture so further steps can be chained on it as method
 * calls.
 */
package unnamed;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Chains steps on a future. */
public final class FutureChain {
    private FutureChain() {
    }

    public static FluentFuture from(ListenableFuture future) {
        return FluentFuture.from(future);
    }
}
