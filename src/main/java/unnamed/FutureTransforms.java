/*
 * Maps a successful future's value through a function run on the given executor.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Maps a future's value. */
public final class FutureTransforms {
    private FutureTransforms() {
    }

    public static ListenableFuture transform(ListenableFuture future, MappingFunction function, Executor executor) {
        // A failed or cancelled input gives an output that has failed or been cancelled the same
        // way.
        return Futures.transform(future, function, executor);
    }
}
