package unnamed;

/** The animation to select. */
public final class AnimationSpec {
    public final int animationId;

    public AnimationSpec(int animationId) {
        this.animationId = animationId;
    }
}
