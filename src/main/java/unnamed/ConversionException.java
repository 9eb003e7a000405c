package unnamed;

/** A value of a kind that cannot be converted. */
public class ConversionException extends RuntimeException {
    public ConversionException(String message) {
        super(message);
    }
}
