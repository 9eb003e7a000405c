package unnamed;

/** Builder of a NetworkStatsMetric. */
public final class NetworkStatsMetricBuilder extends ProtoBuilder {
}
