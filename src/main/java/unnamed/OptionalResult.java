package unnamed;

/** A value that may be absent (null). */
public final class OptionalResult {
    public final Object value;

    private OptionalResult(Object value) {
        this.value = value;
    }

    public static OptionalResult of(Object value) {
        return new OptionalResult(value);
    }

    public boolean isPresent() {
        return this.value != null;
    }
}
