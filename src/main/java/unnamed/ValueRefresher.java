package unnamed;

/** Refreshes a value: the source's Reading, converted, completes the result. */
public class ValueRefresher {
    public final ResultCompleter result;
    public final FloatConverter converter;
    public final InstanceProvider source;

    public ValueRefresher(ResultCompleter result, FloatConverter converter, InstanceProvider source) {
        this.result = result;
        this.converter = converter;
        this.source = source;
    }
}
