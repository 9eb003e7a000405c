package unnamed;

/** Told when a state is cleared or changed. */
public interface StateObserver {
    void onCleared();

    void onStateChanged(StateChange change);
}
