package unnamed;

/** Hears a new shared value. */
public interface Callback {
    void onValue(ShareValue value);
}
