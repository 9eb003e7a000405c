package unnamed;

/** Hears the changes of a source. */
public interface ChangeObserver {
    void onChange(ChangeSource source, Object change);
}
