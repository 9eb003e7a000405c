/*
 * Forwards a task's outcome into a TaskCompletionSource. Registered as success, failure and cancel
 * listener, it gives the completion the same result, exception or canceled state.
 */
package unnamed;

/** A continuation returning a task, and the completion that takes that task's outcome. */
public class TaskContinuationHolder implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Object continuation;
    public final TaskCompletionSource completion;

    public TaskContinuationHolder(Object continuation, TaskCompletionSource completion) {
        this.continuation = continuation;
        this.completion = completion;
    }

    /**
     * onFailure routes through here, so a failure reaches the completion the same way whether it
     * comes from a listener or a direct call.
     */
    public void fail(Exception e) {
        this.completion.setException(e);
    }

    public void cancel() {
        this.completion.setCanceled();
    }

    @Override
    public void onSuccess(Object result) {
        this.completion.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        fail(e);
    }

    @Override
    public void onCanceled() {
        cancel();
    }
}
