package unnamed;

/** The configuration a ConfigProvider hands out. */
public final class ConfigSnapshot {
    public final AnimationConfig animationConfig;

    public ConfigSnapshot(AnimationConfig animationConfig) {
        this.animationConfig = animationConfig;
    }
}
