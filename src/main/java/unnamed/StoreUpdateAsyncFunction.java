/*
 * Adapts both request types to Guava's AsyncFunction, so an update chain can treat them alike.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Applies an AsyncUpdateRequest (kind 0) or a StoreMutation (kind 1) to a stored value. */
public final class StoreUpdateAsyncFunction implements AsyncFunction {
    private final Object request;
    private final int kind;

    public StoreUpdateAsyncFunction(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object current) {
        if (this.kind == 0) {
            return ((AsyncUpdateRequest) this.request).apply(current);
        }
        // Any kind other than 0 mutates synchronously and wraps the value in an already completed
        // future; an exception thrown by mutate escapes apply itself.
        return Futures.immediateFuture(((StoreMutation) this.request).mutate(current));
    }
}
