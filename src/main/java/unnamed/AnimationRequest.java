package unnamed;

/** Asks whether to animate: the category (present with bit 1). */
public final class AnimationRequest {
    public int bitField;
    public int category;
}
