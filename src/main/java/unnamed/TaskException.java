package unnamed;

/** A Task failed with a reported status. */
public class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }
}
