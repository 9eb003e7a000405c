package unnamed;

/** A media browser service: its connected clients by binder, and the loader of single items. */
public class BrowserServiceBase {
    public final Object connections = new ConnectionTable();
    /** Loads an item into the result it is given; it must send or detach the result before it returns. */
    public static SingleArgFunction itemLoader;

    /** With no item loader the result goes out empty, flagged 2 (loading items is not supported). */
    public static void loadItem(PendingResult result) {
        if (itemLoader != null) {
            itemLoader.invoke(result);
            return;
        }
        result.flags = 2;
        result.sendResult(null);
    }
}
