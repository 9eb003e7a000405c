/*
 * Holds the source index and event type of a log entry, each set by a plain setter.
 */
package unnamed;

/** Builds a log entry. */
public class LogEntryBuilder {
    public int sourceIndex;
    public int eventType;

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
