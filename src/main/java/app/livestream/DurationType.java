package app.livestream;

/** Pipeline stage at which a frame's duration is reported. */
public enum DurationType {
    DURATION_TYPE_CAPTURE,
    DURATION_TYPE_PRE_EFFECT,
    DURATION_TYPE_PRE_ENCODE
}
