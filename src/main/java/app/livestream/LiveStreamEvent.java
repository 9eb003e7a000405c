package app.livestream;

/** Lifecycle events of a live stream; DEFAULT means none. */
public enum LiveStreamEvent {
    DEFAULT,
    START,
    LIVESTREAM_CREATED,
    HOST_PREVIEW_FIRST_FRAME
}
