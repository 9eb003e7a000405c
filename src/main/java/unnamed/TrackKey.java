package unnamed;

/** Identifies a track. */
public class TrackKey {
    public final Object id;

    public TrackKey(Object id) {
        this.id = id;
    }
}
