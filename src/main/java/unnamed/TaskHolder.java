package unnamed;

/** A continuation and the completion (a TaskCompletionSource) it feeds. */
public class TaskHolder {
    public final Object completion;
    public final Object continuation;

    public TaskHolder(Object completion, Object continuation) {
        this.completion = completion;
        this.continuation = continuation;
    }
}
