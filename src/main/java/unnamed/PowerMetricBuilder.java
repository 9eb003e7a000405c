package unnamed;

/** Builder of a PowerMetric. */
public final class PowerMetricBuilder extends ProtoBuilder {
}
