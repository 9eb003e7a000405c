package app.livestream;

/** Case numbers of LiveEventDispatcher's switch, indexed by LiveStreamEvent.ordinal(); 0 = ignored. */
public final class LiveEventMapping {
    public static final int[] map = new int[LiveStreamEvent.values().length];

    static {
        map[LiveStreamEvent.LIVESTREAM_CREATED.ordinal()] = 1;
        map[LiveStreamEvent.HOST_PREVIEW_FIRST_FRAME.ordinal()] = 2;
        map[LiveStreamEvent.START.ordinal()] = 3;
    }

    private LiveEventMapping() {}
}
