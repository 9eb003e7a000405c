package unnamed;

/** The storage used under a name: bytes (bit 0x10) and files (bit 0x20). */
public class StorageEntry extends MessageBase {
    public static final StorageEntry DEFAULT_INSTANCE = new StorageEntry();
    public int bitField0_;
    public String name = "";
    public long totalBytes;
    public long fileCount;
}
