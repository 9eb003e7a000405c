package unnamed;

/** Dispatches package events to its owner's listener. */
public class EventDispatcher {
    public final EventDispatcherOwner owner;

    public EventDispatcher(EventDispatcherOwner owner) {
        this.owner = owner;
    }
}
