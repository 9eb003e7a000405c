package unnamed;

/** A template with a primary and a secondary source. */
public interface TemplateSource {
    boolean hasPrimary();

    boolean hasSecondary();
}
