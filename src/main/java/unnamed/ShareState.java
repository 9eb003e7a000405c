package unnamed;

/** The shared value and the callback told of it. */
public class ShareState {
    public ShareValue value;
    public Callback callback;
}
