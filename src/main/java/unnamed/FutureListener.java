package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs the next step of an account sync once a step's future is done: after the store update
 * (11) the listener registration, after the registration (10) the sync request. A failed step
 * ends the sync.
 */
public class FutureListener implements Runnable {
    public final Object task;
    public final ListenableFuture future;
    public final int kind;

    public FutureListener(Object task, ListenableFuture future, int kind) {
        this.task = task;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            FutureUtils.getDone(this.future);
        } catch (ExecutionException | CancellationException e) {
            Log.w("AccountSync", "Sync step failed", e);
            return;
        }
        new TaskRunnable(this.task, this.kind == 11 ? 11 : 9).run();
    }
}
