package unnamed;

import java.util.function.Consumer;

/** A Consumer that passes each value to a function. */
public class ConsumerAdapter implements Consumer<Object> {
    private final SingleArgFunction function;
    public final int kind;

    public ConsumerAdapter(SingleArgFunction function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        this.function.invoke(value);
    }
}
