package unnamed;

/** Syncs an account: stores the ids, registers the sync listener, then sends the sync request. */
public class AccountSyncTask {
    public final SyncEnvironment environment;
    public final String clientId;
    public final String sessionId;
    public final RequestInfo request;
    public volatile SyncException lastFailure;

    public AccountSyncTask(SyncEnvironment environment, String clientId, String sessionId, RequestInfo request) {
        this.environment = environment;
        this.clientId = clientId;
        this.sessionId = sessionId;
        this.request = request;
    }

    public RequestInfo currentRequest() {
        return this.request;
    }

    /** Runs TaskRunnable kinds 10, 11 and 9 in turn, each after the previous step's future. */
    public void start() {
        this.environment.executor().execute(new TaskRunnable(this, 10));
    }
}
