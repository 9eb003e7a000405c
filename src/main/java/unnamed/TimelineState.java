package unnamed;

/** The editor timeline: tracks, viewport, playhead, duration and selection. */
public class TimelineState {
    public final Iterable tracks;
    public final Viewport viewport;
    public final Object playhead;
    public final Object duration;
    public final TimelineSelection selection;

    public TimelineState(Iterable tracks, Viewport viewport, Object playhead, Object duration, TimelineSelection selection) {
        this.tracks = tracks;
        this.viewport = viewport;
        this.playhead = playhead;
        this.duration = duration;
        this.selection = selection;
    }

    /** A copy with the given values; bit i of mask set keeps the state's own value i (tracks first). */
    public static TimelineState copy(TimelineState state, java.util.List tracks, Viewport viewport, Object playhead, Object duration, TimelineSelection selection, int mask) {
        return new TimelineState(
                (mask & 1) != 0 ? state.tracks : tracks,
                (mask & 2) != 0 ? state.viewport : viewport,
                (mask & 4) != 0 ? state.playhead : playhead,
                (mask & 8) != 0 ? state.duration : duration,
                (mask & 16) != 0 ? state.selection : selection);
    }
}
