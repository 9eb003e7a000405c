package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The edits of a media composition; each applied edit tells the observers. */
public class MediaCompositionManager {
    public final List<Object> edits = new ArrayList<>();
    public final CompositionChanges changes = new CompositionChanges();

    public boolean canUndo() {
        return !this.edits.isEmpty();
    }

    public void apply(Object edit) {
        this.edits.add(edit);
        this.changes.notifyObservers();
    }
}
