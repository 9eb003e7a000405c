// Stand-in for the live-stream SDK's scene detector: keeps the last sensor readings it was given.
package com.ss.ttlivestreamer.core.scene_detect;

public class TTLHSceneDetector {
    public long exposureTime = -1;
    public long iso = -1;

    public void onExposureTime(long exposureTime) {
        this.exposureTime = exposureTime;
    }

    public void onIso(long iso) {
        this.iso = iso;
    }
}
