package unnamed;

/** A status message and its source. */
public class StatusUpdate {
    public final StatusMessage message;
    public final StatusSource source;

    public StatusUpdate(StatusMessage message, StatusSource source) {
        this.message = message;
        this.source = source;
    }
}
