package unnamed;

/** A source of player events. */
public class EventSource {
    public final EventStream stream = new EventStream();

    public EventStream toStream() {
        return this.stream;
    }
}
