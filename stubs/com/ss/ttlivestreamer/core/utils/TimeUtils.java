// Stand-in for the live-stream SDK's clock helpers: read the system clocks.
package com.ss.ttlivestreamer.core.utils;

public final class TimeUtils {
    private TimeUtils() {}

    public static long currentTimeMs() {
        return System.currentTimeMillis();
    }

    public static long nativeNanoTime() {
        return System.nanoTime();
    }
}
