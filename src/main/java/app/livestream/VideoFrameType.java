package app.livestream;

/** Kinds of sink a VideoFrameDispatcher feeds. */
public enum VideoFrameType {
    TYPE_LIVECORE,
    TYPE_RENDER,
    TYPE_PUSHER,
    TYPE_RTC
}
