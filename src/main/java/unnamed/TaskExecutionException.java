package unnamed;

/** Wraps the failure of a Task when its result is read. */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
