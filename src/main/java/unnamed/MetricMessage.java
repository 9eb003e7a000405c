package unnamed;

/** Base of the metric messages: the EventInfo header (bit 1) and the presence bits. */
public abstract class MetricMessage extends ProtoMessage {
    public int bitField;
    public EventInfo info;
}
