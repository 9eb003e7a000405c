package unnamed;

/** Who reports. */
public interface ReportSource {
}
