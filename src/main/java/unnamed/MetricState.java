/*
 * Holds one metric type's reporting period, repeat flag, scheduled future, last report time and
 * listeners. Callers change these directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

/** Reporting state of one metric type. */
public final class MetricState {
    public long periodMillis;
    public boolean periodic;
    public ScheduledFuture future;
    public long lastTime;
    public final Map listeners = new HashMap();
}
