/*
 * Exposes the session's video as a mixer video source. name and getMixerDescription read the
 * session's media track and mixer description. Textures go straight to the session, while CPU
 * buffers go to the video capture's sink stamped with the current native time rather than the
 * caller's timestamp. updateMixerDescription copies the new description into the session's object,
 * then runs a follow-up task. That task is posted to the session handler when the push base is
 * ready and run on the calling thread otherwise. start, stop and release do nothing.
 */
package app.livestream;

import runnables.MergedRunnable;

import android.os.Handler;

import com.ss.ttlivestreamer.core.engine.MediaTrack;
import com.ss.ttlivestreamer.core.mixer.VideoMixer;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

import java.nio.ByteBuffer;

/** VideoSource adapter. */
public final class VideoSourceAdapter implements VideoSource {

    public final EffectEngine session;

    public VideoSourceAdapter(EffectEngine session) {
        this.session = session;
    }

    @Override
    public final String name() {
        MediaTrack track = session.mediaTrack;
        // Without a media track the name is the empty string.
        return track != null ? track.id() : "";
    }

    @Override
    public final VideoMixer.VideoMixerDescription getMixerDescription() {
        return session.mixerDescription;
    }

    @Override
    public final int start() {
        return 0;
    }

    @Override
    public final int stop() {
        return 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int pushTexture(long nativeObj, int textureId, int width, int height,
                           float[] textureMatrix, int mirrorType, boolean async) {
        // The caller's mirrorType is replaced by 0; the other arguments and the result pass
        // through unchanged.
        return session.pushTexture(nativeObj, textureId, width, height, textureMatrix, 0, async);
    }

    @Override
    public final int pushBuffer(ByteBuffer buffer, int width, int height, long timestamp) {
        LiveStreamVideoCapture capture = session.videoCapture;
        if (capture == null) {
            return -1;
        }
        // A frame goes on when status is 1 or running is true; it is rejected with -1 only when
        // both checks fail.
        if (capture.status != 1 && !capture.running) {
            return -1;
        }
        CaptureSink sink = capture.captureSink;
        // Only a VideoCaptureSink receives frames, and it is then used through a VideoPushChannel
        // cast, so the sink must be both types.
        if (sink != null && sink instanceof VideoCaptureSink) {
            // The clock gives nanoseconds; for example, 5,000,000,000 ns becomes 5,000,000 µs and
            // then 5,000 ms, and both values are passed with the frame.
            long nowUs = TimeUtils.nativeNanoTime() / 1000L;
            long nowMs = nowUs / 1000L;
            VideoPushChannel pushChannel = (VideoPushChannel) capture.captureSink;
            pushChannel.pushFrame(buffer, width, height, nowUs, nowMs);
            return 0;
        }
        return -1;
    }

    @Override
    public final int pushBuffers(ByteBuffer[] buffers, int[] strides, int width, int height, long timestamp) {
        LiveStreamVideoCapture capture = session.videoCapture;
        if (capture == null) {
            return -1;
        }
        // Same acceptance rule, sink check and clock as pushBuffer, with the strides passed
        // alongside the buffers to pushFrames.
        if (capture.status != 1 && !capture.running) {
            return -1;
        }
        CaptureSink sink = capture.captureSink;
        if (sink != null && sink instanceof VideoCaptureSink) {
            long nowUs = TimeUtils.nativeNanoTime() / 1000L;
            long nowMs = nowUs / 1000L;
            VideoPushChannel pushChannel = (VideoPushChannel) capture.captureSink;
            pushChannel.pushFrames(buffers, strides, width, height, nowUs, nowMs);
            return 0;
        }
        return -1;
    }

    @Override
    public final void updateMixerDescription(VideoMixer.VideoMixerDescription description) {
        // copy is called on the session's existing description object, the same one
        // getMixerDescription returns.
        session.mixerDescription.copy(description);
        AVLog.iow("LiveStream", StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain()
                .append("update origin mix description:")
                .append(description.toString())));
        // The task is built before the readiness check, so the same task is either posted or run
        // inline.
        MergedRunnable updateTask = new MergedRunnable(this, 12);
        if (session.liveContext.config.mPushBase.isPushBaseReady()) {
            Handler handler = session.handler;
            // If the push base is ready but the handler is null, the task is neither posted nor
            // run, because the method returns first.
            if (handler != null) {
                HandlerUtils.post(handler, updateTask);
            }
            return;
        }
        updateTask.run();
    }
}
