package unnamed;

/** Refreshes something. */
public interface RefreshTask {
    void execute();
}
