package unnamed;

/** Holds the session state and the current session (null when none). */
public final class SessionHolder {
    private final SessionState state;
    private volatile Session current;

    public SessionHolder(SessionState state) {
        this.state = state;
    }

    public SessionState state() {
        return this.state;
    }

    public Session currentSession() {
        return this.current;
    }

    public void setCurrentSession(Session session) {
        this.current = session;
    }
}
