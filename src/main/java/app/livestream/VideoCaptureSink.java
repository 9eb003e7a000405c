/*
 * Push channel that takes textures from the capture pipeline, redraws each one into the capture's
 * offscreen frame buffer on the capture handler through FrameDrawTask, and forwards the result to
 * the base channel. It counts frames for a rate estimate and records the texture id and matrix of
 * the latest frame for later pushes. In avatar mode it draws only the first frame after a mode
 * change and forwards later frames directly. pushLastTexture re-sends the buffer's current
 * texture, and release first finishes GL work or waits on a release task posted to the capture
 * handler before resetting pushStarted.
 */
package app.livestream;

import app.lambdas.ReleaseRunnable;

import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public final class VideoCaptureSink extends VideoPushChannel {

    public final LiveStreamVideoCapture capture;
    public final VideoFrameStatics frameStatistics;
    /**
     * Set on the first pushTexture call and cleared in release; PushStateChecker reads it.
     */
    public boolean pushStarted;
    public float[] transformMatrix;
    public int textureId;

    public VideoCaptureSink(LiveStreamVideoCapture capture, CaptureCallback captureCallback, Handler handler, boolean async) {
        super(captureCallback, handler, null);
        this.capture = capture;
        // synchronous is the inverse of async, and pushTexture goes ahead only if synchronous is
        // false or bufferAlreadyReturned is true.
        this.synchronous = !async;
        this.frameStatistics = new VideoFrameStatics(1000);
    }

    // Lets FrameDrawTask reach the base class pushTexture, bypassing this class's override.
    public static int pushTextureFromDrawTask(VideoCaptureSink sink, int texture, int width, int height, int textureId, float[] matrix, long timeStamp, Bundle bundle, long startTime, long sendTimestamp) {
        return sink.superPushTexture(texture, false, width, height, textureId, matrix, timeStamp, bundle, startTime, sendTimestamp);
    }

    /**
     * Reads the rate estimate fed by the add call at the top of pushTexture.
     */
    public final float currentFrameRate() {
        return this.frameStatistics.getRealRatePerSecond();
    }

    @Override
    public final int pushFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestamp) {
        // Rotation is dropped; frames always reach the capture with rotation 0.
        return this.capture.pushFrame(buffer, width, height, 0, timestamp);
    }

    @Override
    public final int pushTexture(int oesTexture, boolean textureOesEnabled, int width, int height, int textureId, float[] matrix, long timeStamp, Bundle bundle, long startTime, long sendTimestamp) {
        // -1 is what the caller gets when the frame is dropped; FrameDrawTask overwrites it on a
        // successful push.
        int[] result = new int[]{-1};
        // Counted before any drop check, so the rate includes dropped frames.
        this.frameStatistics.add();
        if (!this.pushStarted) {
            this.pushStarted = true;
        }
        // Also needs both this channel's status and the capture's status to be 1; otherwise the
        // frame is logged and dropped.
        if ((this.bufferAlreadyReturned || !this.synchronous) && this.status == 1) {
            if (this.capture.status == 1) {
                this.textureId = textureId;
                this.transformMatrix = matrix;
                if (this.capture.owner.config.mPushBase.isAvatarEnabled()) {
                    // Frames without the exact key isAvaterPush leave the current avatar mode
                    // unchanged.
                    if (bundle != null && bundle.containsKey("isAvaterPush")) {
                        boolean avatarPush = bundle.getBoolean("isAvaterPush", false);
                        // A change of avatar mode clears avatarFrameDrawn, so the next avatar frame is drawn
                        // again.
                        if (avatarPush != this.capture.avatarPush) {
                            this.capture.avatarPush = avatarPush;
                            this.capture.avatarFrameDrawn = false;
                        }
                    }
                    if (this.capture.avatarPush) {
                        if (this.capture.avatarFrameDrawn) {
                            // Once the avatar frame is drawn, later avatar frames skip the redraw
                            // and go straight to the base push with the raw input texture.
                            return super.pushTexture(oesTexture, textureOesEnabled, width, height, this.textureId, this.transformMatrix, timeStamp, bundle, TimeUtils.currentTimeMs(), sendTimestamp);
                        }
                        this.capture.avatarFrameDrawn = true;
                    }
                }
                // Height is passed before width to match the FrameDrawTask constructor; result[0]
                // reflects the task only if it ran before execute returned, otherwise it is still
                // -1.
                HandlerExecutor.execute(this.capture.handler, new FrameDrawTask(this, height, width, oesTexture, textureOesEnabled, timeStamp, result, bundle, sendTimestamp));
                return result[0];
            }
        }
        if (AVLog.enableLogToIODevice2()) {
            AVLog.logToIODevice2(Log.WARN, "LiveStreamVideoCapture", StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("drop frame: mBufferAlreadyReturn ").append(this.bufferAlreadyReturned).append(", mStatus ").append(this.status).append(", LiveStreamVideoCapture.this.mStatus ").append(this.capture.status)), null, 23, 10000);
        }
        return result[0];
    }

    public final int pushLastTexture(long timeStamp) {
        TextureFrameBuffer textureFrameBuffer = this.capture.textureFrameBuffer;
        if (textureFrameBuffer == null) {
            return -1;
        }
        int width = textureFrameBuffer.width;
        int height = textureFrameBuffer.height;
        // Needs a buffer of at least 1x1 and bufferAlreadyReturned; the resend reuses the
        // textureId and transformMatrix last stored by pushTexture.
        if (width >= 1 && height >= 1 && this.bufferAlreadyReturned) {
            return super.pushTexture(textureFrameBuffer.texture, false, textureFrameBuffer.width, textureFrameBuffer.height, this.textureId, this.transformMatrix, timeStamp, null, TimeUtils.currentTimeMs(), 0);
        }
        AVLog.w("LiveStreamVideoCapture", this.bufferAlreadyReturned ? "never push any frame." : "current texture not return.");
        return -1;
    }

    @Override
    public final synchronized void release() {
        if (this.bufferAlreadyReturned) {
            GLES20.glFinish();
        } else {
            HandlerUtils.postAndWait(this.capture.handler, new ReleaseRunnable(this, 142));
        }
        // Cleared so PushStateChecker reports unavailable once the sink is released.
        this.pushStarted = false;
        super.release();
    }

    /**
     * Needed because the static pushTextureFromDrawTask cannot call super itself.
     */
    private int superPushTexture(int texture, boolean textureOesEnabled, int width, int height, int textureId, float[] matrix, long timeStamp, Bundle bundle, long startTime, long sendTimestamp) {
        return super.pushTexture(texture, textureOesEnabled, width, height, textureId, matrix, timeStamp, bundle, startTime, sendTimestamp);
    }
}
