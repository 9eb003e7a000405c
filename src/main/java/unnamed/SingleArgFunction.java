package unnamed;

/** A function of one value. */
public interface SingleArgFunction {
    Object invoke(Object value);
}
