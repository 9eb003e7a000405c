package unnamed;

/** A data store whose current value can be read at once. */
public interface WarmableDataStore {
    Object currentValue();
}
