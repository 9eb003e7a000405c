package unnamed;

/** A metrics report; info (bit 1) is its header. */
public final class NetworkMetric extends MetricMessage {
    public static final NetworkMetric DEFAULT_INSTANCE = new NetworkMetric();

    @Override
    protected MessageBuilder newBuilder() {
        return new NetworkMetricBuilder();
    }
}
