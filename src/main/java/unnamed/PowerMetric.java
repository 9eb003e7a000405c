package unnamed;

/** A metrics report; info (bit 1) is its header. */
public final class PowerMetric extends MetricMessage {
    public static final PowerMetric DEFAULT_INSTANCE = new PowerMetric();

    @Override
    protected MessageBuilder newBuilder() {
        return new PowerMetricBuilder();
    }
}
