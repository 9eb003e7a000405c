// Stand-in for the live-stream SDK's SurfaceTexture helper: keeps the handler it runs on.
package com.ss.ttlivestreamer.core.buffer;

import android.os.Handler;

public class SurfaceTextureHelper {
    public final Handler handler;

    public SurfaceTextureHelper(Handler handler) {
        this.handler = handler;
    }
}
