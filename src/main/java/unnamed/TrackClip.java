/*
 * Holds one clip on a track: its id, position index, start and end as Durations, its effect set
 * and a source object, all set once in the constructor.
 */
package unnamed;

import java.time.Duration;
import java.util.Set;

/** A clip on a track. */
public class TrackClip {
    public final long id;
    public final int index;
    public final Duration start;
    public final Duration end;
    /**
     * The caller's set is kept as passed, so later changes to it show through here.
     */
    public final Set effects;
    public final Object source;

    public TrackClip(long id, int index, Duration start, Duration end, Set effects, Object source) {
        this.id = id;
        this.index = index;
        this.start = start;
        this.end = end;
        this.effects = effects;
        this.source = source;
    }
}
