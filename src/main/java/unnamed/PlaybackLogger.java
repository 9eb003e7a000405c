/*
 * Holds an EventBatcher created for each logger, together with the BatchSink passed in at
 * construction.
 */
package unnamed;

/** Logs playback events in batches. */
public class PlaybackLogger {
    public final EventBatcher eventBatcher = new EventBatcher();
    public final BatchSink eventSink;

    public PlaybackLogger(BatchSink eventSink) {
        this.eventSink = eventSink;
    }
}
