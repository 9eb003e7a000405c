package unnamed;

import java.time.Duration;

/** New start and end of a track. */
public class TrackTimingUpdate {
    public final long trackId;
    public final Duration start;
    public final Duration end;

    public TrackTimingUpdate(long trackId, Duration start, Duration end) {
        this.trackId = trackId;
        this.start = start;
        this.end = end;
    }
}
