package unnamed;

/** Builder of a NetworkMetric. */
public final class NetworkMetricBuilder extends ProtoBuilder {
}
