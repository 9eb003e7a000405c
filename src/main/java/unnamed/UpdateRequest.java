package unnamed;

/** An update of a stored value. */
public interface UpdateRequest {
    Object apply(Object current);
}
