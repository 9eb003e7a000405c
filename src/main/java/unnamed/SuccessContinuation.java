package unnamed;

/** Turns a successful result into the next task. */
public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
