/*
 * Acts as a future callback that does nothing on success and writes a failure, with its throwable,
 * as a warning under the CachedLoader tag.
 */
package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

/** Logs a failed refresh. */
public class LoggingCallback implements FutureCallback<Object> {
    public final int kind;

    public LoggingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        Log.w("CachedLoader", "Refresh failed", t);
    }
}
