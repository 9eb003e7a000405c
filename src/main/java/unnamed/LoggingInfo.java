package unnamed;

/** Where log entries come from. */
public class LoggingInfo {
    public final int sourceIndex;

    public LoggingInfo(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }
}
