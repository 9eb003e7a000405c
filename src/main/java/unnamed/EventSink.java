package unnamed;

/** Takes the metrics events. */
public interface EventSink {
    void send(MetricsEvent event);
}
