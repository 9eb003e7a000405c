package app.livestream;

import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

/** Holds the session's video capture. */
public final class CaptureBase {
    public LiveStreamVideoCapture videoCapture;
}
