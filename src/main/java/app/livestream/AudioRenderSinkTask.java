package app.livestream;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

/**
 * nativeObjOut needs at least one slot, so the sink's native handle can be read after run returns.
 */
public final class AudioRenderSinkTask implements Runnable {
    public final AudioDeviceModule.AudioRenderSink sink;
    public final long[] nativeObjOut;

    public AudioRenderSinkTask(AudioDeviceModule.AudioRenderSink audioRenderSink, long[] nativeObjOut) {
        sink = audioRenderSink;
        this.nativeObjOut = nativeObjOut;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AudioDeviceModule$AudioRenderSink@e2e.getNativeObj$1L");
        // Hands the sink's native handle back through the first array slot.
        nativeObjOut[0] = sink.mNativeObj;
        TraceLogger.end("AudioDeviceModule$AudioRenderSink@e2e.getNativeObj$1L");
    }
}
