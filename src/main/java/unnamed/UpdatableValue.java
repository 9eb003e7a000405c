package unnamed;

/** A value replaced by a function of itself. */
public class UpdatableValue {
    public Object value;

    public UpdatableValue(Object value) {
        this.value = value;
    }

    public synchronized void update(SingleArgFunction function) {
        this.value = function.invoke(this.value);
    }
}
