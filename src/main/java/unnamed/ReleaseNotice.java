package unnamed;

/** Tells which release finished. */
public class ReleaseNotice {
}
