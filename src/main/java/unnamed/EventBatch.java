/*
 * Holds a list of log events; the constructor stores the given list as it is.
 */
package unnamed;

import java.util.List;

/** Log events sent together. */
public class EventBatch {
    public final List<EventEntry> entries;

    public EventBatch(List<EventEntry> entries) {
        this.entries = entries;
    }
}
