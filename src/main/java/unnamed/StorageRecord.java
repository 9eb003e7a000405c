package unnamed;

/** A stored record. */
public class StorageRecord {
}
