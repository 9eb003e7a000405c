package unnamed;

/** A storage report: its entries and its metadata (bit 4). */
public class StorageReport extends MessageBase {
    public static final StorageReport DEFAULT_INSTANCE = new StorageReport();
    public int bitField0_;
    public ProtoList entries = emptyProtobufList();
    public ReportMetadata metadata;

    public void ensureEntriesIsMutable() {
        if (!this.entries.isModifiable()) {
            this.entries = mutableCopy(this.entries);
        }
    }
}
