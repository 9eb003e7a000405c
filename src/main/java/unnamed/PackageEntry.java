package unnamed;

/** A package entry: its primary value (bit 1) and other values. */
public class PackageEntry extends MessageBase {
    public static final PackageEntry DEFAULT_INSTANCE = new PackageEntry();
    public int bitField0_;
    public String primaryValue = "";
    public ProtoList values = emptyProtobufList();

    public void addValue(String value) {
        if (!this.values.isModifiable()) {
            this.values = mutableCopy(this.values);
        }
        this.values.add(value);
    }
}
