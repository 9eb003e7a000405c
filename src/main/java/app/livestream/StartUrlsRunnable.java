/*
 * Runnable that starts pushing to a list of URLs, the multi-URL counterpart to StartTask. It
 * returns early when the engine is stopped. Otherwise it cycles the log service, dispatches START,
 * creates the pusher late if needed, applies the mirror flag in live mode and then calls
 * startInternal. Failures go through the same guard check and swallow-or-rethrow path as the other
 * tasks.
 */
package app.livestream;

import android.util.AndroidRuntimeException;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.List;

public final class StartUrlsRunnable implements Runnable {
    public final EffectEngine engine;
    public List<String> urls;
    /**
     * Boxed fields filled from primitives by the constructor, so they start non-null; they are
     * unboxed again wherever they are passed on.
     */
    public Boolean deferred;
    public Boolean mirror;
    public Boolean silent;

    public StartUrlsRunnable(EffectEngine engine, List<String> urls, boolean deferred, boolean mirror, boolean silent) {
        this.engine = engine;
        this.urls = urls;
        this.deferred = deferred;
        this.mirror = mirror;
        this.silent = silent;
    }

    public final void doStart() {
        if (this.engine.stopped.get()) {
            return;
        }
        AVLog.ioi("LiveStream", "final dostart live stream with urls!");

        // logService may be null here and is then skipped; StartTask calls it without that check.
        LogService logService = this.engine.logService;
        if (logService != null) {
            logService.startSession();
            logService.stop();
        }
        LiveEventDispatcher.instance.onEvent(LiveStreamEvent.START);

        // A missing pusher at this point is reported as a late init and then created, so the
        // pusher calls below can run. This happens only after a non-default stream event, with
        // the engine not released and not stopped.
        if (this.engine.pusher == null && this.engine.captureContext.lastEvent != LiveStreamEvent.DEFAULT &&
                this.engine.state.get() != EffectEngine.STATE_RELEASED && !this.engine.stopped.get()) {
            AndroidRuntimeException error = new AndroidRuntimeException("pusher init so late!");
            ErrorReporter.INSTANCE.report("LiveStream.pusherReadyStart", error);
            this.engine.ensurePusher(null, false);
        }

        LiveStreamPusher pusher = this.engine.pusher;
        // Mirror is applied before startInternal, so the pusher holds the setting when pushing
        // begins; outside live mode, or with no pusher, the flag is not applied here.
        if (this.engine.captureContext.isLiveMode() && pusher != null) {
            pusher.setMirrorEnabled(this.mirror);
        }
        this.engine.startInternal(null, this.urls, this.deferred, this.silent);
        this.engine.delayedStart = !this.deferred;
    }

    @Override
    public void run() {
        TraceLogger.begin("LiveStream$StartUrlsRunable@cdbb.run");
        try {
            this.doStart();
        } catch (Throwable throwable) {
            TryCatchGuardChecker.doCheck(throwable);
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LiveStream$StartUrlsRunable@cdbb.run");
    }
}
