package unnamed;

/** A response handed to listeners. */
public interface ResponsePayload {
}
