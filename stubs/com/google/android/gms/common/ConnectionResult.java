// Stand-in for com.google.android.gms.common.ConnectionResult (Play services, not served by Maven Central):
// the result of a connection attempt, with its error code.
package com.google.android.gms.common;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
