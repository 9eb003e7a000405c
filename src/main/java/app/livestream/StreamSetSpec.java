package app.livestream;

/** Stream sizes for each live mode and the aspect ratio. */
public final class StreamSetSpec {

    /**
     * Width and height pairs for the original, normal, multi-guest and cohost modes. Nothing here
     * checks their range.
     */
    public int liveOriginWidth;
    public int liveOriginHeight;

    public int liveWidth;
    public int liveHeight;

    public int multiGuestWidth;
    public int multiGuestHeight;

    public int cohostWidth;
    public int cohostHeight;

    public AspectRatio aspectRatio;

    @Override
    public final String toString() {
        // The builder comes from the pool, and toStringAndRecycle hands it back and returns the built text.
        return StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain()
                .append("StreamSetSpec{liveOriginWidth=").append(liveOriginWidth)
                .append(", liveOriginHeight=").append(liveOriginHeight)
                .append(", liveWidth=").append(liveWidth)
                .append(", liveHeight=").append(liveHeight)
                .append(", multiGuestWidth=").append(multiGuestWidth)
                .append(", multiGuestHeight=").append(multiGuestHeight)
                .append(", cohostWidth=").append(cohostWidth)
                .append(", cohostHeight=").append(cohostHeight)
                .append(", aspectRatio=").append(aspectRatio)
                .append('}'));
    }

}
