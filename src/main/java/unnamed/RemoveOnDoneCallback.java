/*
 * A FutureCallback that removes one future from the holder's source set on both success and
 * failure. A finished future leaves the set whichever way it ends.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import java.util.HashSet;

/** Drops a tracked future from its holder once it is done, however it ends. */
public final class RemoveOnDoneCallback implements FutureCallback {
    private final AccountObserverHolder holder;
    private final Object future;

    public RemoveOnDoneCallback(AccountObserverHolder holder, Object future) {
        this.holder = holder;
        this.future = future;
    }

    private void remove() {
        // Locks on the holder itself, so this removal is serialized with other code that
        // synchronizes on the holder. The plain HashSet is not thread-safe by itself.
        synchronized (this.holder) {
            ((HashSet) this.holder.source).remove(this.future);
        }
    }

    @Override
    public void onSuccess(Object result) {
        remove();
    }

    @Override
    public void onFailure(Throwable error) {
        remove();
    }
}
