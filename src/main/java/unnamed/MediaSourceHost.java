package unnamed;

/** A media source and the dispatcher of its load events. */
public class MediaSourceHost {
    public final LoadEventDispatcher eventDispatcher;

    public MediaSourceHost(LoadEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
