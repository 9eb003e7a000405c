/*
 * Mutable description of a caption's text and look; textScale starts at 1 and alignment at its
 * first value, and validate rejects a scale of zero or less.
 */
package unnamed;

import java.util.List;

/** How a caption looks; alignment counts from 1, 0 being unset. */
public class CaptionStyle {
    public String text;
    public String previewText;
    public List tokens;
    public int textColor;
    public FontSpec font;
    public float textScale = 1f;
    public int backgroundColor;
    public int outlineColor;
    /**
     * Starts at 1, the first alignment, so a new style is never unset.
     */
    public int alignment = 1;

    public void setText(String text) {
        this.text = text;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void validate() {
        if (this.textScale <= 0f) {
            throw new IllegalStateException("Text scale must be positive");
        }
    }
}
