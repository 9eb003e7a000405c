package unnamed;

/** Has a stream (EventStream) of lifecycle events. */
public interface LifecycleSource {
    Object lifecycleEvents();
}
