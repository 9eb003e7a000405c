package unnamed;

/** Category of a reported error. */
public enum ErrorCategory {
    TEXT_SPANS(1);

    public final int number;

    ErrorCategory(int number) {
        this.number = number;
    }
}
