package unnamed;

/** Builder of a CellularMetric. */
public final class CellularMetricBuilder extends ProtoBuilder {
}
