package app.livestream;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.NativeObject;

/**
 * The sink must really be a NativeObject, or the cast throws ClassCastException. nativeObjOut
 * needs at least one slot, so the handle can be read after run returns.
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
        AudioDeviceModule.AudioRenderSink renderSink = sink;
        long[] out = nativeObjOut;
        TraceLogger.begin("AudioDeviceModule$AudioRenderSink@e2e.getNativeObj$1L");
        // Hands the sink's native handle back through the first array slot.
        out[0] = ((NativeObject) (Object) renderSink).mNativeObj;
        TraceLogger.end("AudioDeviceModule$AudioRenderSink@e2e.getNativeObj$1L");
    }
}
