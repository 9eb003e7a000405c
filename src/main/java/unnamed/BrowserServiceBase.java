package unnamed;

/** A media browser service: its connected clients by binder. */
public class BrowserServiceBase {
    public final Object connections = new ConnectionTable();

    /** Loads no item of its own: the result goes out empty, flagged 2 (no item loader). */
    public static void loadItem(PendingResult result) {
        result.flags = 2;
        result.sendResult(null);
    }
}
