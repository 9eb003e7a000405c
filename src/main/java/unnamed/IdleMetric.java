package unnamed;

/** A metrics report; info (bit 1) is its header. */
public final class IdleMetric extends MetricMessage {
    public static final IdleMetric DEFAULT_INSTANCE = new IdleMetric();

    @Override
    protected MessageBuilder newBuilder() {
        return new IdleMetricBuilder();
    }
}
