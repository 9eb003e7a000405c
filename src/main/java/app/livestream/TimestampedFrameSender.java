/*
 * Frame sender that rewrites input timestamps onto the local clock before handing buffers to the
 * capture. It keeps the step between input timestamps but anchors the whole sequence at the native
 * nano time, in microseconds, read on the first push. Each frame is also reported to the capture's
 * duration reporter when one is set.
 */
package app.livestream;

import android.os.Bundle;
import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public final class TimestampedFrameSender extends BaseFrameSender {

    public final LiveStreamVideoCapture capture;
    public long lastInputTimestamp;
    public long adjustedTimestamp;

    public TimestampedFrameSender(LiveStreamVideoCapture capture, Handler handler, boolean flag, CaptureCallback captureCallback, int mode, Bundle bundle) {
        super(capture.LLLJL, handler, flag, captureCallback, capture.LLJLILLLLZIIL, mode, bundle, capture.owner);
        this.capture = capture;
    }

    public final int pushFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestamp) {
        // Zero doubles as no frame seen yet, so the first frame always gets a delta of zero.
        if (this.lastInputTimestamp == 0) {
            this.lastInputTimestamp = timestamp;
        }
        // The anchor is taken once; a positive offset from getClockOffsetUs moves it earlier.
        if (this.adjustedTimestamp == 0) {
            this.adjustedTimestamp = TimeUtils.nativeNanoTime() / 1000;
            long offset = LiveStreamVideoCapture.getClockOffsetUs(timestamp);
            if (offset > 0) {
                this.adjustedTimestamp -= offset;
            }
        }
        // Example: anchor 5,000,000 us with inputs 100 then 133 gives 5,000,000 and then
        // 5,000,033.
        this.adjustedTimestamp = (timestamp - this.lastInputTimestamp) + this.adjustedTimestamp;
        this.lastInputTimestamp = timestamp;
        FrameDurationReporter frameDurationReporter = this.capture.durationReporter;
        if (frameDurationReporter != null) {
            frameDurationReporter.report(DurationType.DURATION_TYPE_CAPTURE, width, height);
        }
        // Rotation is replaced by 0 on the way to the capture.
        return this.capture.pushFrame(buffer, width, height, 0, this.adjustedTimestamp);
    }
}
