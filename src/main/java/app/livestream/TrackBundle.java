package app.livestream;

import java.util.ArrayList;
import java.util.List;

/** Holds an id, its list of indices and two slot values. */
public final class TrackBundle {

    public final String id;
    /**
     * The reference is final, but the list starts empty and stays mutable.
     */
    public final List<Integer> indices = new ArrayList<>();
    public int slot;
    public int slotCount;

    public TrackBundle(String id) {
        this.id = id;
    }
}
