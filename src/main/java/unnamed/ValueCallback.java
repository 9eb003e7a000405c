package unnamed;

/** Hears a new value. */
public interface ValueCallback {
    void onValue(int value);
}
