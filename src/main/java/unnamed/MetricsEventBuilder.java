package unnamed;

/** Builder of a MetricsEvent. */
public final class MetricsEventBuilder extends ProtoBuilder {
}
