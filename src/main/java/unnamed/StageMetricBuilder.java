package unnamed;

/** Builder of a StageMetric. */
public final class StageMetricBuilder extends ProtoBuilder {
}
