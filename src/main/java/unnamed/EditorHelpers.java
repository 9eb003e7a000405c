/*
 * Static helpers: one makes a caption style that carries a segment's text, the other scales a
 * size.
 */
package unnamed;

import android.util.Size;

import com.google.android.libraries.youtube.creation.editor.captions.models.CaptionsSegment;

/** Helpers of the editor. */
public final class EditorHelpers {
    private EditorHelpers() {
    }

    /** The default style, for a segment's text. */
    public static CaptionStyle styleFor(CaptionsSegment segment) {
        CaptionStyle style = new CaptionStyle();
        style.text = segment.text();
        return style;
    }

    public static ViewportSize scaleSize(Size dimensions, float scale) {
        // Each side is multiplied and then rounded to the nearest int; for example, 1080x1920 at
        // scale 0.5 gives 540x960, and 101 at 0.5 rounds 50.5 up to 51.
        return new ViewportSize(new Size(Math.round(dimensions.getWidth() * scale), Math.round(dimensions.getHeight() * scale)));
    }
}
