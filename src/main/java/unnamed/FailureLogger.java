package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

/** Logs the failure of a future (kind 7: the account load). */
public final class FailureLogger implements FutureCallback {
    private final int kind;

    public FailureLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
        Log.e("FailureLogger", "Future failed (kind " + this.kind + ")", error);
    }
}
