package unnamed;

/** The storage (a FileStorage) reports are made from. */
public class StorageComponents {
    public final Object storage;

    public StorageComponents(FileStorage storage) {
        this.storage = storage;
    }
}
