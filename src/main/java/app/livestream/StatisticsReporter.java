/*
 * Throttles statistics requests to the engine's media track to at most one per second.
 */
package app.livestream;

import com.ss.ttlivestreamer.core.engine.MediaTrack;

/** Requests media statistics from the track at most once per second. */
public final class StatisticsReporter {

    public final EffectEngine engine;
    public final CaptureContext context;

    public long lastReportTime;

    public StatisticsReporter(EffectEngine engine, CaptureContext context) {
        this.engine = engine;
        this.context = context;
    }

    public final void reportStatistics(StatisticsReport report) {
        long now = System.currentTimeMillis();
        // lastReportTime starts at 0, so the first call passes. The test is strictly greater than,
        // so a call 1500 ms after the last report runs but one at exactly 1000 ms does not. The
        // time is updated even when the track or report is null, so such a call still uses up the
        // slot.
        if (now - lastReportTime > 1000L) {
            MediaTrack track = engine.mediaTrack;
            if (track != null && report != null) {
                track.getStaticsReport(report);
            }
            lastReportTime = System.currentTimeMillis();
        }
    }

}
