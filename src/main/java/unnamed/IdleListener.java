package unnamed;

/** Hears that no connection is active. */
public interface IdleListener {
    void onIdle(ConnectionState state);
}
