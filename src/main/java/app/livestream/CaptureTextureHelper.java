/*
 * A SurfaceTextureHelper subclass that keeps a reference to the LiveStreamVideoCapture it serves
 * and gives handlerExit an empty body, so that exit hook does nothing here.
 */
package app.livestream;

import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public final class CaptureTextureHelper extends SurfaceTextureHelper {
    public final LiveStreamVideoCapture capture;

    public CaptureTextureHelper(LiveStreamVideoCapture capture, Handler handler) {
        super(handler);
        this.capture = capture;
    }

    // Intentionally does nothing when the handler exits.
    public final void handlerExit() {}
}
