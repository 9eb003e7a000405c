package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/** Futures of Tasks. */
public final class TaskFutures {
    private TaskFutures() {
    }

    /** Completes with the task's result or failure; a canceled task cancels the future. */
    public static ListenableFuture toListenableFuture(Task task) {
        SettableFuture future = SettableFuture.create();
        task.addOnSuccessListener(DirectExecutor.INSTANCE, future::set);
        task.addOnFailureListener(DirectExecutor.INSTANCE, future::setException);
        task.addOnCanceledListener(DirectExecutor.INSTANCE, () -> future.cancel(false));
        return future;
    }
}
