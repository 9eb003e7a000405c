package unnamed;

/** A change of a stored value. */
public interface StoreMutation {
    Object mutate(Object current);
}
