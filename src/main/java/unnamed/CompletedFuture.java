/*
 * Holds one Guava void future that is already done, reusable wherever a finished ListenableFuture
 * is needed.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Futures that are already done. */
public final class CompletedFuture {
    public static final ListenableFuture VOID = Futures.immediateVoidFuture();

    private CompletedFuture() {
    }
}
