package unnamed;

/** A span of the text with optional features at its ends and a link. */
public interface TextSpan {
    int start();
    boolean hasEnd();
    int end();
    boolean hasStartFeatures();
    FeatureSet startFeatures();
    boolean hasEndFeatures();
    FeatureSet endFeatures();
    boolean hasLink();
    TextLink link();
    byte[] toBytes();
}
