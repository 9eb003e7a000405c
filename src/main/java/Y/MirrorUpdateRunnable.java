package Y;

import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

/** Runnable over a capture and two flags whose body is chosen by id. */
public final class MirrorUpdateRunnable implements Runnable {
    public final LiveStreamVideoCapture capture;
    public final boolean applyAll;
    public final boolean mirror;
    public final int id;

    public MirrorUpdateRunnable(LiveStreamVideoCapture capture, boolean applyAll, boolean mirror, int id) {
        this.capture = capture;
        this.applyAll = applyAll;
        this.mirror = mirror;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 1) {
            // Sets the capture's mirror status; applyAll picks the field EnableMirrorTask logs.
            if (applyAll) {
                capture.mirrorAll = mirror;
            } else {
                capture.mirror = mirror;
            }
        }
    }
}
