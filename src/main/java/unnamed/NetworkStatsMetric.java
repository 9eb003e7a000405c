package unnamed;

/** A metrics report; info (bit 1) is its header. */
public final class NetworkStatsMetric extends MetricMessage {
    public static final NetworkStatsMetric DEFAULT_INSTANCE = new NetworkStatsMetric();
    public NetworkStats uplinkStats;
    public NetworkStats downlinkStats;

    @Override
    protected MessageBuilder newBuilder() {
        return new NetworkStatsMetricBuilder();
    }
}
