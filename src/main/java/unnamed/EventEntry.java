package unnamed;

/** A log event. */
public class EventEntry {
}
