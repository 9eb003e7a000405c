package unnamed;

/** A metrics report; info (bit 1) is its header. */
public final class PerformanceMetric extends MetricMessage {
    public static final PerformanceMetric DEFAULT_INSTANCE = new PerformanceMetric();
    public int fromStage;
    public int toStage;
    public int batteryLevel;

    @Override
    protected MessageBuilder newBuilder() {
        return new PerformanceMetricBuilder();
    }
}
