package unnamed;

/** Holds the callback of a piece of work. */
public class CallbackRef {
    public final Object callback;

    public CallbackRef(Object callback) {
        this.callback = callback;
    }
}
