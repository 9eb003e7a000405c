package unnamed;

/** Triggers system traces; triggerFailed is raised when a trigger could not start. */
public class PerfettoTracer {
    public volatile boolean triggerFailed;
}
