package unnamed;

/** A report's id (bit 1) and creation time (bit 2). */
public class ReportMetadata extends MessageBase {
    public static final ReportMetadata DEFAULT_INSTANCE = new ReportMetadata();
    public int bitField0_;
    public long reportId;
    public TimestampMessage createdAt;
}
