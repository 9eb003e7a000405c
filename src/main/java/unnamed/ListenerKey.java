package unnamed;

/** Identifies a listener in an ExecutorListenerRegistry. */
public class ListenerKey {
}
