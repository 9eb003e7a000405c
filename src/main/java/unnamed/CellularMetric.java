package unnamed;

/** A metrics report; info (bit 1) is its header. */
public final class CellularMetric extends MetricMessage {
    public static final CellularMetric DEFAULT_INSTANCE = new CellularMetric();

    @Override
    protected MessageBuilder newBuilder() {
        return new CellularMetricBuilder();
    }
}
