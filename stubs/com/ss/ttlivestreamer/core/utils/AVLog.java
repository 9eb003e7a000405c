// Stand-in for the live-stream SDK's log: writes to android.util.Log, the IO-device log at most once per site and interval.
package com.ss.ttlivestreamer.core.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class AVLog {
    public static boolean ioDevice2Enabled = true;
    private static final Map<Integer, Long> lastSiteLog = new HashMap<>();

    private AVLog() {}

    public static void logKibana(int priority, String tag, String msg, Throwable throwable) {
        Log.println(priority, tag, throwable == null ? msg : msg + '\n' + Log.getStackTraceString(throwable));
    }

    public static boolean enableLogToIODevice2() {
        return ioDevice2Enabled;
    }

    public static void logToIODevice2(int level, String tag, String msg, Throwable throwable, int siteId, int intervalMs) {
        long now = System.currentTimeMillis();
        synchronized (lastSiteLog) {
            Long last = lastSiteLog.get(siteId);
            if (last != null && now - last < intervalMs) {
                return;
            }
            lastSiteLog.put(siteId, now);
        }
        logKibana(level, tag, msg, throwable);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void iow(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void ioi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
