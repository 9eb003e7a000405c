package unnamed;

/** Kinds of sync listener, each with its bit index. */
public enum ListenerKind {
    DEFAULT(0);

    public final int index;

    ListenerKind(int index) {
        this.index = index;
    }
}
