package unnamed;

/** Identifies one surface request; compared by identity. */
public class SurfaceRequestToken {
}
