package unnamed;

/** One decorator of the text. */
public interface DecoratorEntry {
    boolean hasDecorator();
    TextDecorator decorator();
    byte[] toBytes();
}
