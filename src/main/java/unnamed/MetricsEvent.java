package unnamed;

/** One metric sent: the metric message and its event type. */
public final class MetricsEvent extends ProtoMessage {
    public static final MetricsEvent DEFAULT_INSTANCE = new MetricsEvent();
    public Object payload;
    public int eventType;

    @Override
    protected MessageBuilder newBuilder() {
        return new MetricsEventBuilder();
    }
}
