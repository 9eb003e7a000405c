package unnamed;

/** A switch. */
public interface FeatureFlag {
    boolean isEnabled();
}
