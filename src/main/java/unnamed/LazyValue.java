package unnamed;

/** A value computed once, on first get. */
public interface LazyValue {
    Object get();
}
