/*
 * Relays camera2 capture callbacks to a wrapped callback on a chosen executor: each override packs
 * its arguments into a SwitchRunnable tagged with a kind number and posts it, so the camera thread
 * only enqueues work. Callbacks not overridden here keep CaptureCallback's default behavior and
 * are not relayed.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

/** Forwards capture callbacks to another callback on an executor. */
public class CaptureCallbackRelay extends CameraCaptureSession.CaptureCallback {
    public final CameraCaptureSession.CaptureCallback callback;
    private final Executor executor;

    public CaptureCallbackRelay(CameraCaptureSession.CaptureCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // Kind 0 marks completion; the TotalCaptureResult is passed as its CaptureResult
        // supertype.
        this.executor.execute(new SwitchRunnable(this, session, request, (CaptureResult) result, 0));
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        // Kind 2 marks a partial result.
        this.executor.execute(new SwitchRunnable(this, session, request, partialResult, 2));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        // Kind 3 marks a failure and carries the CaptureFailure.
        this.executor.execute(new SwitchRunnable(this, session, request, failure, 3));
    }
}
