package unnamed;

/** A change handed to state observers. */
public interface StateChange {
}
