package unnamed;

/** Where a link points. */
public interface LinkTarget {
    boolean hasUrl();
    String url();
}
