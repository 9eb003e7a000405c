package unnamed;

/** A log tag. */
public class LogTag {
    public final String tag;

    public LogTag(String tag) {
        this.tag = tag;
    }
}
