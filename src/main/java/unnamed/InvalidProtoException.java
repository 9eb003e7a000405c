package unnamed;

/** Bytes that do not hold the expected message. */
public class InvalidProtoException extends java.io.IOException {
    public InvalidProtoException(String message) {
        super(message);
    }
}
