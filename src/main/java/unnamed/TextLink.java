package unnamed;

/** A span's link. */
public interface TextLink {
    boolean hasTarget();
    LinkTarget target();
}
