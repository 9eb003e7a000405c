// Stand-in for com.google.android.gms.measurement.internal.AppMetadata (Play services, not served by Maven
// Central): the app's identity that measurement calls carry.
package com.google.android.gms.measurement.internal;

public class AppMetadata {
    public final String packageName;

    public AppMetadata(String packageName) {
        this.packageName = packageName;
    }
}
