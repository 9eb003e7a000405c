package unnamed;

/** A player state: the stream of its states and the source of its events. */
public class PlayerState {
    public final EventStream stateStream = new EventStream();
    public final EventSource eventSource = new EventSource();
}
