/*
 * Pairs a new EventBatcher with the sink that receives session event batches.
 */
package unnamed;

/** Logs session events in batches. */
public class SessionLogger {
    public final EventBatcher sessionBatcher = new EventBatcher();
    public final BatchSink sessionSink;

    public SessionLogger(BatchSink sessionSink) {
        this.sessionSink = sessionSink;
    }
}
