/*
 * Adapts the API client's Task results to Guava futures: syncByName builds a read call of kind 17
 * that needs the sync request feature, continues it with a ContinuationHandler, and converts the
 * final Task.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/** Wraps the API client (an ApiClient) in futures. */
public class ClientWrapper {
    public final Object delegate;

    public ClientWrapper(ApiClient delegate) {
        this.delegate = delegate;
    }

    /**
     * Success sets the value, failure sets the exception and cancellation cancels without
     * interrupting; each listener is attached with DirectExecutor.INSTANCE.
     */
    public static ListenableFuture toListenableFuture(Task task) {
        SettableFuture<Object> future = SettableFuture.create();
        task.addOnSuccessListener(DirectExecutor.INSTANCE, future::set);
        task.addOnFailureListener(DirectExecutor.INSTANCE, future::setException);
        task.addOnCanceledListener(DirectExecutor.INSTANCE, () -> future.cancel(false));
        return future;
    }

    /** Sends a sync request that names only the account. */
    public ListenableFuture syncByName(String name) {
        ApiCallBuilder builder = new ApiCallBuilder(null);
        builder.operation = new ApiOperation(name, 17);
        builder.features = new Feature[]{SyncFeatures.REQUEST};
        // prepare throws IllegalStateException when no operation is set, so it must come after the
        // operation is assigned.
        builder.prepare();
        return toListenableFuture(((ApiClient) this.delegate).doRead(builder.build()).continueWith(DirectExecutor.INSTANCE, new ContinuationHandler(this.delegate, name, 2, null)));
    }
}
