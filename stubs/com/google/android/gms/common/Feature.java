// Stand-in for com.google.android.gms.common.Feature (Play services, not served by Maven Central): a named,
// versioned API feature that a call needs.
package com.google.android.gms.common;

public class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
