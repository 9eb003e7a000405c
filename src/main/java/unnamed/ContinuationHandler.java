package unnamed;

/** Kind 2: the result of a sync read, or a SyncException when the read did not succeed. */
public class ContinuationHandler implements Continuation {
    public final Object client;
    public final Object request;
    public final int kind;

    public ContinuationHandler(Object client, Object request, int kind, Object unused) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            throw new SyncException("Sync request failed: " + this.request, task.getException());
        }
        return task.getResult();
    }
}
