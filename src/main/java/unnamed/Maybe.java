/*
 * Wraps a value that may be absent. of rejects null with NullPointerException, and fromNullable
 * maps null to AbsentMaybe.INSTANCE. get throws IllegalStateException whenever the held value is
 * null.
 */
package unnamed;

/** A value that may be absent. */
public class Maybe {
    private final Object value;

    Maybe(Object value) {
        this.value = value;
    }

    public static Maybe of(Object value) {
        return new Maybe(java.util.Objects.requireNonNull(value));
    }

    public static Maybe fromNullable(Object value) {
        return value == null ? AbsentMaybe.INSTANCE : new Maybe(value);
    }

    public boolean isPresent() {
        return this.value != null;
    }

    public Object get() {
        if (this.value == null) {
            throw new IllegalStateException("Maybe.get() cannot be called on an absent value");
        }
        return this.value;
    }
}
