package unnamed;

/** A metrics report; info (bit 1) is its header. */
public final class SurfaceMetric extends MetricMessage {
    public static final SurfaceMetric DEFAULT_INSTANCE = new SurfaceMetric();
    public int surfaceEvent;
    public int renderEvent;

    @Override
    protected MessageBuilder newBuilder() {
        return new SurfaceMetricBuilder();
    }
}
