package unnamed;

/** Status codes by number. */
public enum StatusCodes {
    UNKNOWN(0), QUEUED(1), RUNNING(2), CANCELLED(3), SUCCEEDED(4), FAILED(5);

    public final int number;

    StatusCodes(int number) {
        this.number = number;
    }

    /** The code of the number, or null for an unknown number. */
    public static StatusCodes fromNumber(int number) {
        for (StatusCodes code : values()) {
            if (code.number == number) {
                return code;
            }
        }
        return null;
    }
}
