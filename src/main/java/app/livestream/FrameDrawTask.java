/*
 * Runnable that renders one incoming texture into the capture's offscreen frame buffer and then
 * pushes that buffer's texture on through the sink. VideoCaptureSink.pushTexture creates it and
 * hands it to the capture handler, and run wraps drawFrame in trace markers. drawFrame resizes the
 * shared TextureFrameBuffer when the frame size changes, binds it, draws OES or RGB input or
 * clears to black, unbinds, and checks GL errors after binding and after drawing. Any failure
 * drops the frame and leaves result[0] at the value the sink placed there; success stores the push
 * result in result[0].
 */
package app.livestream;

import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

import java.lang.ref.Reference;

public final class FrameDrawTask implements Runnable {

    public final VideoCaptureSink sink;
    public final Bundle bundle;
    public final long sendTimestamp;
    public final boolean isOes;
    /**
     * One-element array shared with the creating sink, which fills it with -1, so the push result
     * can be handed back out of run.
     */
    public final int[] result;
    public final long timestamp;
    public final int textureId;
    public final int frameWidth;
    public final int frameHeight;

    /**
     * Takes height before width, the reverse of the order used by the draw and push calls it makes
     * later.
     */
    public FrameDrawTask(VideoCaptureSink videoCaptureSink, int frameHeight, int frameWidth, int textureId, boolean isOes, long timestamp, int[] result, Bundle bundle, long sendTimestamp) {
        this.sink = videoCaptureSink;
        this.frameHeight = frameHeight;
        this.frameWidth = frameWidth;
        this.textureId = textureId;
        this.isOes = isOes;
        this.timestamp = timestamp;
        this.result = result;
        this.bundle = bundle;
        this.sendTimestamp = sendTimestamp;
    }

    public final void drawFrame() {
        LiveStreamVideoCapture capture = this.sink.capture;
        TextureFrameBuffer textureFrameBuffer = capture.textureFrameBuffer;
        // Without a frame buffer there is nothing to render into, and without a drawer nothing to
        // render with, so the frame is dropped.
        if (textureFrameBuffer == null || capture.drawer == null) {
            if (AVLog.enableLogToIODevice2()) {
                AVLog.logToIODevice2(Log.WARN, "LiveStreamVideoCapture", StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("drop frame: mTextureFrameBuffer ").append(this.sink.capture.textureFrameBuffer).append(", mDrawer ").append(this.sink.capture.drawer)), null, 24, 10000);
            }
            return;
        }
        // Resizes only when a dimension differs, e.g. a buffer at 1280x720 receiving a 720x1280
        // frame; an equal size skips setSize.
        if (!(textureFrameBuffer.height == this.frameHeight && textureFrameBuffer.width == this.frameWidth)) {
            try {
                textureFrameBuffer.setSize(this.frameWidth, this.frameHeight);
            } catch (Exception exception) {
                TryCatchGuardChecker.doCheck(exception);
                if (AVLog.enableLogToIODevice2()) {
                    AVLog.logToIODevice2(Log.ERROR, "LiveStreamVideoCapture", StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("drop frame: textureFrameBuffer setSize failed (").append(exception.getMessage()).append(") w ").append(this.frameWidth).append(" h ").append(this.frameHeight)), null, 25, 10000);
                }
                // reference.get() may return null, in which case the resize failure is only
                // logged; otherwise onError receives code -200 with the exception.
                Reference reference = this.sink.capture.errorHandlerRef;
                if (reference != null) {
                    CaptureErrorHandler errorHandler = (CaptureErrorHandler) reference.get();
                    if (errorHandler != null) {
                        errorHandler.onError(-200, exception);
                    }
                }
                return;
            }
        }
        // Drawing goes into the offscreen buffer until it is unbound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.sink.capture.textureFrameBuffer.frameBuffer);
        try {
            // Checked right after binding so a bad frame buffer is caught before anything is drawn
            // into it; the throw lands in the catch just below, giving one log-and-drop path.
            int error = GLES20.glGetError();
            if (error != GLES20.GL_NO_ERROR) {
                throw new IllegalStateException("glBindFramebuffer: 0x" + Integer.toHexString(error));
            }
        } catch (Throwable throwable) {
            TryCatchGuardChecker.doCheck(throwable);
            if (AVLog.enableLogToIODevice2()) {
                AVLog.logToIODevice2(Log.ERROR, "LiveStreamVideoCapture", StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("drop frame: bindFrameBuffer faild (tex:").append(this.sink.capture.textureFrameBuffer.texture).append(" fb:").append(this.sink.capture.textureFrameBuffer.frameBuffer).append(" w:").append(this.frameWidth).append(" h:").append(this.frameHeight)), null, 26, 10000);
            }
            return;
        }
        // A non-positive texture id clears the frame to opaque black instead of drawing.
        if (this.textureId <= 0) {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        } else if (this.isOes) {
            // Both draw paths pass null for the two matrix arguments, with offsets 0,0 and the
            // frame's own width and height.
            this.sink.capture.drawer.drawOes(this.textureId, null, null, 0, 0, frameWidth, frameHeight);
        } else {
            this.sink.capture.drawer.drawRgb(this.textureId, null, null, 0, 0, frameWidth, frameHeight);
        }
        // Flushes queued GL commands before unbinding, so the drawing is submitted before the
        // texture is pushed.
        GLES20.glFlush();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        try {
            // glGetError reports errors raised since the previous check, so this one covers the
            // draw, the flush and the unbind.
            int error = GLES20.glGetError();
            if (error != GLES20.GL_NO_ERROR) {
                throw new IllegalStateException("draw: 0x" + Integer.toHexString(error));
            }
        } catch (Throwable throwable) {
            TryCatchGuardChecker.doCheck(throwable);
            if (AVLog.enableLogToIODevice2()) {
                AVLog.logToIODevice2(Log.ERROR, "LiveStreamVideoCapture", StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("drop frame: Drawer is error with ignore frame timestamp ").append(this.timestamp)), null, 27, 10000);
            }
            return;
        }
        // Pushes the frame buffer's texture rather than the input texture, flagged as non-OES,
        // along with the sink's stored textureId and transformMatrix and a fresh start time.
        this.result[0] = VideoCaptureSink.pushTextureFromDrawTask(this.sink, this.sink.capture.textureFrameBuffer.texture, this.frameWidth, this.frameHeight, this.sink.textureId, this.sink.transformMatrix, this.timestamp, this.bundle, TimeUtils.currentTimeMs(), this.sendTimestamp);
    }

    @Override public final void run() {
        TraceLogger.begin("LiveStreamVideoCapture$ExternWrapper@1416.pushVideoFrame$1");
        try {
            drawFrame();
        } catch (Throwable throwable) {
            TryCatchGuardChecker.doCheck(throwable);
            // Throwables that ExceptionFilter does not swallow are rethrown to whoever called run.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LiveStreamVideoCapture$ExternWrapper@1416.pushVideoFrame$1");
    }
}
