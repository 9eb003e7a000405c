/*
 * Static debug switch, false until it is set; isDebug returns the field as is.
 */
package app.livestream;

/** Build-wide switches. */
public final class FeatureGate {
    public static boolean debug;

    private FeatureGate() {}

    public static boolean isDebug() {
        return debug;
    }
}
