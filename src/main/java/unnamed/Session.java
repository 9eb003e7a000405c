package unnamed;

/** A session: whether it is active and its timing, if any. */
public interface Session {
    boolean isActive();

    Timing timing();
}
