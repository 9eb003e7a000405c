package unnamed;

/** Holds the display metrics cache. */
public final class DisplayMetricsProvider {
    public final Object metricsCache;

    public DisplayMetricsProvider(DisplayMetricsCache metricsCache) {
        this.metricsCache = metricsCache;
    }
}
