package app.livestream;

/** Shared state of one live session: its services, pre-init tasks, capture and push configuration. */
public final class LiveContext {
    public final ServiceRegistry services = new ServiceRegistry();
    public final LiveState state = new LiveState();
    public final LiveCore core = new LiveCore();
    public final StreamConfig config = new StreamConfig();
}
