package unnamed;

/** Builder of a IdleMetric. */
public final class IdleMetricBuilder extends ProtoBuilder {
}
