/*
 * Runnable that starts a push to a single URL on the engine. It dispatches a START event before
 * starting and skips all work once the engine's stopped flag is set.
 */
package app.livestream;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;

public final class StartTask implements Runnable {
    public final EffectEngine engine;
    public final String url;
    public final boolean deferred;
    public final boolean immediate;

    public StartTask(EffectEngine engine, String url, boolean deferred) {
        this.engine = engine;
        this.url = url;
        this.deferred = deferred;
        // Always false for this constructor, and passed to startInternal as its last argument.
        this.immediate = false;
    }

    public final void startPush() {
        if (this.engine.stopped.get()) {
            return;
        }
        LiveEventDispatcher.instance.onEvent(LiveStreamEvent.START);
        this.engine.startInternal(this.url, null,  this.deferred,  this.immediate);
        this.engine.logService.startSession();
        this.engine.logService.stop();
        // delayedStart ends up as the inverse of deferred, and it is set only after startInternal
        // and the log-service calls return.
        this.engine.delayedStart = !this.deferred;
    }

    @Override
    public void run() {
        TraceLogger.begin("LiveStream@24e7.start$1");
        try {
            this.startPush();
        } catch (Throwable throwable) {
            TryCatchGuardChecker.doCheck(throwable);
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LiveStream@24e7.start$1");
    }
}
