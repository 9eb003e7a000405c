package unnamed;

/** The state a session holder keeps. */
public final class SessionState {
    public final ConfigInfo configInfo;

    public SessionState(ConfigInfo configInfo) {
        this.configInfo = configInfo;
    }
}
