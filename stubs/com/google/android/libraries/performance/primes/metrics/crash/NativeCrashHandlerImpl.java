// Stand-in for the SDK class com.google.android.libraries.performance.primes.metrics.crash.NativeCrashHandlerImpl,
// which no registry serves: b(report) keeps each crash report it is given.
package com.google.android.libraries.performance.primes.metrics.crash;

import java.util.ArrayList;
import java.util.List;

public class NativeCrashHandlerImpl {
    public final List<Object> reports = new ArrayList<>();

    public void b(Object report) {
        this.reports.add(report);
    }
}
