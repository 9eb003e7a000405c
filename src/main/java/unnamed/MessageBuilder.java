package unnamed;

/** Builds a message by writing to a private copy; copyOnWrite copies again once the copy is built. */
public class MessageBuilder {
    public Object instance;
    private boolean built;

    public void copyOnWrite() {
        if (this.built) {
            this.instance = ((MessageBase) this.instance).copy();
            this.built = false;
        }
    }

    public Object build() {
        this.built = true;
        return this.instance;
    }

    /** Adds a value to the PackageEntry being built. */
    public void addValue(String value) {
        copyOnWrite();
        ((PackageEntry) this.instance).addValue(value);
    }

    /** Puts an entry into the PackageEntries being built. */
    public void putEntry(String key, PackageEntry entry) {
        copyOnWrite();
        ((PackageEntries) this.instance).putEntry(key, entry);
    }
}
