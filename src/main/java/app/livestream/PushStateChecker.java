/*
 * Reports availability as whether the capture's current sink is a VideoCaptureSink that has begun
 * pushing, so isAllowed on a gated event stays false until the first texture push and after
 * release.
 */
package app.livestream;

import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public final class PushStateChecker implements AvailabilityChecker {

    public final LiveStreamVideoCapture capture;

    public PushStateChecker(LiveStreamVideoCapture capture) {
        this.capture = capture;
    }

    @Override
    public final boolean isAvailable() {
        CaptureSink captureSink = this.capture.captureSink;
        if (captureSink == null || !(captureSink instanceof VideoCaptureSink)) {
            return false;
        }
        return ((VideoCaptureSink)captureSink).pushStarted;
    }
}
