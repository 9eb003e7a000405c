package unnamed;

/** A spec with a primary and a secondary source. */
public interface SourceSpec {
    boolean hasPrimary();

    boolean hasSecondary();
}
