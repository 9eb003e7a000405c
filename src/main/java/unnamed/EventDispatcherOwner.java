package unnamed;

/** Owns the listener of package events. */
public class EventDispatcherOwner {
    public final PackageEventListener listener;

    public EventDispatcherOwner(PackageEventListener listener) {
        this.listener = listener;
    }
}
