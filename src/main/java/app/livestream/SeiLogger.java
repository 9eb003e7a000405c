package app.livestream;

import com.ss.ttlivestreamer.core.utils.AVLog;

/** Log gate and writer for SEI forwarding. */
public final class SeiLogger {
    private SeiLogger() {}

    public static boolean isEnabled() {
        return AVLog.enableLogToIODevice2();
    }

    public static void warn(String msg) {
        AVLog.w("SeiMessageObserver", msg);
    }
}
