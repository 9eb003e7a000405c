/*
 * Has no state or behaviour; its only constructor logs an error and throws, so no instance can
 * exist.
 */
package util;

import android.util.Log;

public final class NoInstanceHolder {
    public NoInstanceHolder() {
        Log.e("[R8]", "Shaking error: Missing method in com.textmeinc.store.BuildConfig: void <init>()");
        throw new RuntimeException("Shaking error: Missing method in com.textmeinc.store.BuildConfig: void <init>()");
    }
}
