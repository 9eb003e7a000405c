// Stand-in for com.google.android.gms.common.ConnectionResult (Play services, not served by Maven Central):
// the result of a connection attempt, c being its error code.
package com.google.android.gms.common;

public class ConnectionResult {
    public final int c;

    public ConnectionResult(int c) {
        this.c = c;
    }
}
