package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects log events; flush hands them over as one batch and starts a new one. */
public class EventBatcher {
    private final List<EventEntry> pending = new ArrayList<>();

    public synchronized void add(EventEntry entry) {
        this.pending.add(entry);
    }

    public synchronized EventBatch flush() {
        EventBatch batch = new EventBatch(new ArrayList<>(this.pending));
        this.pending.clear();
        return batch;
    }
}
