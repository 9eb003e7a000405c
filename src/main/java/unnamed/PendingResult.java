package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import java.util.ArrayList;

/**
 * A result a client waits for. It is sent or detached once; sending sends the value under the key
 * with code 0, or code -1 and nothing when the value is null or a flag is set.
 */
public abstract class PendingResult {
    public final Object id;
    public int flags;
    private final ResultReceiver receiver;
    private final String key;
    private boolean sent;
    private boolean detached;

    protected PendingResult(Object id, ResultReceiver receiver, String key) {
        this.id = id;
        this.receiver = receiver;
        this.key = key;
    }

    public void sendResult(Object result) {
        if (this.sent || this.detached) {
            throw new IllegalStateException("sendResult() called when either sendResult() or detach() had already been called for: " + this.id);
        }
        this.sent = true;
        if (result == null || this.flags != 0) {
            this.receiver.send(-1, null);
            return;
        }
        Bundle bundle = new Bundle();
        if (result instanceof ArrayList) {
            bundle.putParcelableArrayList(this.key, (ArrayList) result);
        } else {
            bundle.putParcelable(this.key, (Parcelable) result);
        }
        this.receiver.send(0, bundle);
    }

    public void detach() {
        if (this.sent || this.detached) {
            throw new IllegalStateException("detach() called when detach() had already been called for: " + this.id);
        }
        this.detached = true;
    }

    public boolean isDone() {
        return this.sent || this.detached;
    }
}
