/*
 * Forwards camera exposure time and ISO readings to the scene detector held in the video capture's
 * detectorRef, reading the reference afresh on each call.
 */
package app.livestream;

import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

/** SceneSensorListener implementation that forwards to the video-capture TTLHSceneDetector. */
public final class SceneDetectorBridge implements SceneSensorListener {

    public final LiveStreamVideoCapture capture;

    public SceneDetectorBridge(LiveStreamVideoCapture capture) {
        this.capture = capture;
    }

    @Override
    public final void forwardExposureTime(long exposureTime) {
        TTLHSceneDetector detector = capture.detectorRef.get();
        // When the reference holds no detector, the reading is dropped without error.
        if (detector != null) {
            detector.onExposureTime(exposureTime);
        }
    }

    @Override
    public final void forwardIso(long iso) {
        TTLHSceneDetector detector = capture.detectorRef.get();
        if (detector != null) {
            detector.onIso(iso);
        }
    }
}
