package unnamed;

/** A value replaced by a function of itself. */
public class UpdatableValue {
    public Object value;

    public synchronized void update(SingleArgFunction function) {
        this.value = function.invoke(this.value);
    }
}
