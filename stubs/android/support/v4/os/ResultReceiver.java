// Stand-in for the support library's android.support.v4.os.ResultReceiver (com.android.support:support-compat):
// that AAR's resources clash with androidx core's in one aapt run (attributes such as fontStyle defined twice
// with other formats), so it cannot sit beside the androidx AARs here. Sends a result code and bundle to
// onReceiveResult, on the handler when there is one.
package android.support.v4.os;

import android.os.Bundle;
import android.os.Handler;

public class ResultReceiver {
    private final Handler handler;

    public ResultReceiver(Handler handler) {
        this.handler = handler;
    }

    public void send(int resultCode, Bundle resultData) {
        if (this.handler != null) {
            this.handler.post(() -> onReceiveResult(resultCode, resultData));
        } else {
            onReceiveResult(resultCode, resultData);
        }
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }
}
