/*
 * Gets a display's real metrics and records them in a map keyed by display id.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.Display;

import java.util.HashMap;

/** Real metrics of each display, by display id. */
public final class DisplayMetricsCache {
    /**
     * Used only as the map's initial capacity.
     */
    public static int DEFAULT_SIZE = 4;
    public final HashMap metricsById = new HashMap(DEFAULT_SIZE);

    public DisplayMetrics compute(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        // compute always queries the display again and never reads this map; it replaces any
        // earlier entry for the same id.
        this.metricsById.put(display.getDisplayId(), metrics);
        return metrics;
    }
}
