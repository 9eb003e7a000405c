package unnamed;

/** A decorator: its features, and its extensions by extension object. */
public interface TextDecorator extends FeatureSet {
    boolean hasExtension(Object extension);
    Object getExtension(Object extension);
}
