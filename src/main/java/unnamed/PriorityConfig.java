package unnamed;

/** The thread priority work runs at; 0 leaves it alone. */
public class PriorityConfig {
    public final int threadPriority;

    public PriorityConfig(int threadPriority) {
        this.threadPriority = threadPriority;
    }
}
