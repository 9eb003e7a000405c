package unnamed;

/** Called with a Task's outcome. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
