package unnamed;

/** When a view counts as intersecting: the visible fraction and the mode. */
public interface IntersectionSpec {
    float value();

    int mode();
}
