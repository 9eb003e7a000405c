package unnamed;

/** Builder of a SurfaceMetric. */
public final class SurfaceMetricBuilder extends ProtoBuilder {
}
