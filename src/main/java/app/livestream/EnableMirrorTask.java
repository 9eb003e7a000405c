/*
 * Applies a mirror setting as a queued Runnable, taking one of two paths depending on whether the
 * engine reports that push has started. Once pushing, it logs and stores the flag in the engine's
 * capture config. Before that, it logs the capture's last mirror state and posts a
 * MirrorUpdateRunnable to the capture's own handler. run wraps the work in trace markers and lets
 * ExceptionFilter decide whether a failure is swallowed or rethrown.
 */
package app.livestream;

import android.util.Log;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

import Y.MirrorUpdateRunnable;

public final class EnableMirrorTask implements Runnable {
    public final EffectEngine engine;
    public final boolean mirror;
    public final boolean applyAll;
    public final Throwable throwable;

    public EnableMirrorTask(EffectEngine engine, boolean mirror, Throwable throwable) {
        this.engine = engine;
        this.mirror = mirror;
        // applyAll is fixed to true here, so the config write and the mirrorAll read below always
        // take their applyAll branches for objects built by this constructor.
        this.applyAll = true;
        this.throwable = throwable;
    }

    public final void applyMirror() {
        if (this.engine.isPushStarted()) {
            StringBuilder builder = StringBuilderPool.obtain();
            builder.append("Call enableMirror(").append(this.mirror)
                    .append(", ").append(this.applyAll);
            AVLog.logKibana(Log.INFO, "LiveStream", StringBuilderPool.toStringAndRecycle(builder), this.throwable);
            if (this.engine.captureConfig != null && this.applyAll) {
                this.engine.captureConfig.mirror = this.mirror;
            }
        } else {
            StringBuilder builder = StringBuilderPool.obtain();
            builder.append("Call enableMirror(").append(this.mirror)
                    .append(", ").append(this.applyAll).append("), last mirror status: ");
            // Read only to report the previous state; a null capture is logged as the text null,
            // and no update is posted.
            LiveStreamVideoCapture capture = this.engine.videoCapture;
            builder.append(capture != null ? Boolean.valueOf(this.applyAll ? capture.mirrorAll : capture.mirror) : "null");
            builder.append(". ");
            AVLog.logKibana(Log.INFO, "LiveStream", StringBuilderPool.toStringAndRecycle(builder), this.throwable);
            // The update is posted to the capture's handler, so it runs later on that handler's
            // thread, not inside this call.
            LiveStreamVideoCapture currentCapture = this.engine.videoCapture;
            if (currentCapture != null) {
                HandlerUtils.post(currentCapture.handler,
                        new MirrorUpdateRunnable(currentCapture, this.applyAll, this.mirror, 1));
            }
        }

    }

    @Override
    public void run() {
        TraceLogger.begin("LiveStream@24e7.enableMirror$1");
        try {
            this.applyMirror();
        } catch (Throwable throwable) {
            TryCatchGuardChecker.doCheck(throwable);
            // TryCatchGuardChecker sees every caught throwable first, and only those
            // ExceptionFilter rejects are rethrown; in that case the trace end below is skipped.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LiveStream@24e7.enableMirror$1");
    }
}
