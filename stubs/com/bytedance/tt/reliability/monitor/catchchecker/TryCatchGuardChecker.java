// Stand-in for the crash-monitor SDK's try/catch guard checker: it logs each caught throwable.
package com.bytedance.tt.reliability.monitor.catchchecker;

import android.util.Log;

public final class TryCatchGuardChecker {
    private TryCatchGuardChecker() {}

    public static void doCheck(Throwable throwable) {
        Log.w("TryCatchGuardChecker", "caught", throwable);
    }
}
