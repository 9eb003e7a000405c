// Stand-in for the live-stream SDK's audio device module: its render sink (a native object) and SEI observer types.
package com.ss.ttlivestreamer.core.engine;

public class AudioDeviceModule {
    public static class AudioRenderSink extends NativeObject {
    }

    public interface PusherSeiObserver {
        void onPusherSeiCallBack(String sei, String sourceLuft, String sourcePeak);
    }
}
