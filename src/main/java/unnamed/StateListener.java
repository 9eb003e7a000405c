package unnamed;

/** A listener kept by an ExecutorListenerRegistry. */
public interface StateListener {
}
