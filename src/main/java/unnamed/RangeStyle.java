package unnamed;

/** The style of a styled range. */
public final class RangeStyle implements java.io.Serializable {
    private final StyleType value;

    public RangeStyle(StyleType value) {
        this.value = value;
    }

    public StyleType value() {
        return this.value;
    }
}
