package unnamed;

/** Makes a log event. */
public interface EventFactory {
    EventEntry create();
}
