package app.livestream;

/** State of the push client. */
public enum PusherState {
    IDLE,
    PUSHING,
    STOPPED
}
