package unnamed;

/** Fills in a metric builder before it is sent. */
public interface MetricListener {
    void onMetric(Object builder);
}
