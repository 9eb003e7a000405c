/*
 * Zero value that UpdateVideoParametersEvent treats as unset, leaving such fields out of its JSON.
 */
package app.livestream;

public final class FrameConstants {
    public static final int defaultValue = 0;
}
