package unnamed;

/** Relays load events to its owner's dispatcher. */
public class LoadEventRelay {
    public final MediaSourceHost owner;

    public LoadEventRelay(MediaSourceHost owner) {
        this.owner = owner;
    }
}
