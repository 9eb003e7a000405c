package unnamed;

/** An account lookup failed. */
public class LookupException extends Exception {
    public LookupException(String message) {
        super(message);
    }
}
