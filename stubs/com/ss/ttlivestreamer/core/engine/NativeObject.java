// Stand-in for the live-stream SDK's native-object base: holds the native handle.
package com.ss.ttlivestreamer.core.engine;

public class NativeObject {
    public long mNativeObj;
}
