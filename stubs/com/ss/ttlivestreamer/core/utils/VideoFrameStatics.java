// Stand-in for the live-stream SDK's frame-rate counter: counts add() calls within a sliding window.
package com.ss.ttlivestreamer.core.utils;

import java.util.ArrayDeque;

public class VideoFrameStatics {
    private final int windowMs;
    private final ArrayDeque<Long> times = new ArrayDeque<>();

    public VideoFrameStatics(int windowMs) {
        this.windowMs = windowMs;
    }

    public synchronized void add() {
        long now = System.currentTimeMillis();
        times.addLast(now);
        trim(now);
    }

    public synchronized float getRealRatePerSecond() {
        trim(System.currentTimeMillis());
        return times.size() * 1000f / windowMs;
    }

    private void trim(long now) {
        while (!times.isEmpty() && now - times.peekFirst() >= windowMs) {
            times.removeFirst();
        }
    }
}
