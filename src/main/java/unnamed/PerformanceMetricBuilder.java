package unnamed;

/** Builder of a PerformanceMetric. */
public final class PerformanceMetricBuilder extends ProtoBuilder {
}
