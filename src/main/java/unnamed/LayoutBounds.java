package unnamed;

/** Lower and upper bound of a layout. */
public interface LayoutBounds {
    long lower();
    long upper();
}
