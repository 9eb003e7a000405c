package unnamed;

/** Where a report comes from. */
public interface ReportContext {
}
