package unnamed;

/** Invokes something on a value. */
public interface ObjectInvoker {
    Object invoke(Object value);
}
