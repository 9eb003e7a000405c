package unnamed;

/** A metrics report; info (bit 1) is its header. */
public final class StageMetric extends MetricMessage {
    public static final StageMetric DEFAULT_INSTANCE = new StageMetric();
    public int stage;

    @Override
    protected MessageBuilder newBuilder() {
        return new StageMetricBuilder();
    }
}
