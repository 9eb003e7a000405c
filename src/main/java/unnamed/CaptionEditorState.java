package unnamed;

/** The caption editor: its mode (3 edits the style), the active style and the style last applied. */
public class CaptionEditorState {
    public int mode;
    public CaptionStyle activeStyle;
    public CaptionStyle appliedStyle;

    public CaptionStyle currentStyle() {
        return this.activeStyle;
    }

    public void applyStyle(int textColor, FontSpec font, float textScale, String text, int backgroundColor, int outlineColor, int alignmentIndex) {
        CaptionStyle style = new CaptionStyle();
        style.textColor = textColor;
        style.font = font;
        style.textScale = textScale;
        style.text = text;
        style.backgroundColor = backgroundColor;
        style.outlineColor = outlineColor;
        style.alignment = alignmentIndex + 1;
        this.appliedStyle = style;
    }
}
