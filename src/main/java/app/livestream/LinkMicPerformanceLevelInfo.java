/*
 * Immutable description of one performance level: bitrate, frame rate, a name, and the width and
 * height used at the capture, effect and encode stages. toString prints every field in declaration
 * order.
 */
package app.livestream;

public final class LinkMicPerformanceLevelInfo {
    public final int bitrate;
    public final int captureHeight;
    public final int captureWidth;
    public final int effectHeight;
    public final int effectWidth;
    public final int encodeHeight;
    public final int encodeWidth;
    public final int fps;
    public final String name;

    /**
     * Arguments come in the same order as the fields, so each stage takes its height before its
     * width. Swapping the two would still compile, because all the sizes are ints.
     */
    public LinkMicPerformanceLevelInfo(int bitrate, int captureHeight, int captureWidth, int effectHeight, int effectWidth, int encodeHeight, int encodeWidth, int fps, String name) {
        this.bitrate = bitrate;
        this.captureHeight = captureHeight;
        this.captureWidth = captureWidth;
        this.effectHeight = effectHeight;
        this.effectWidth = effectWidth;
        this.encodeHeight = encodeHeight;
        this.encodeWidth = encodeWidth;
        this.fps = fps;
        this.name = name;
    }

    @Override
    public final String toString() {
        // The pooled builder is handed back by toStringAndRecycle, which also yields the text. The name is
        // printed inside single quotes.
        return StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("LinkMicPerformanceLevelInfo(bitrate=").append(this.bitrate).append(", captureHeight=").append(this.captureHeight).append(", captureWidth=").append(this.captureWidth).append(", effectHeight=").append(this.effectHeight).append(", effectWidth=").append(this.effectWidth).append(", encodeHeight=").append(this.encodeHeight).append(", encodeWidth=").append(this.encodeWidth).append(", fps=").append(this.fps).append(", name='").append(this.name).append("')"));
    }
}
