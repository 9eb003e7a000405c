/*
 * A mutable bean of settings for two features, denoise and stream HD adaptation. Each feature has
 * an enable value, a mask, and a minimum adapted width and height. copyFrom copies all eight
 * fields from another instance of this class, toString builds a one-line dump through the pooled
 * string builder, and diff returns null.
 */
package app.livestream;

/** Concrete BMF feature-config bean. */
public final class BmfFeatureConfig implements BmfFeatureSpec {

    public int denoiseEnable;
    /**
     * Masks and minimum sizes start at -1 and the enable values start at 0, so a fresh instance
     * has 0 and then -1 three times for each feature.
     */
    public int denoiseMask = -1;
    public int minDenoiseAdaptedResolutionWidth = -1;
    public int minDenoiseAdaptedResolutionHeight = -1;

    public int enableStreamHDAdaptive;
    public int streamhdMask = -1;
    public int minStreamHDAdaptedResolutionWidth = -1;
    public int minStreamHDAdaptedResolutionHeight = -1;

    @Override
    public final void copyFrom(BmfFeatureSpec other) {
        // A null argument, or a spec of any other class, leaves every field unchanged.
        if (other != null && other instanceof BmfFeatureConfig) {
            BmfFeatureConfig bmf = (BmfFeatureConfig) other;
            minDenoiseAdaptedResolutionWidth = bmf.minDenoiseAdaptedResolutionWidth;
            minDenoiseAdaptedResolutionHeight = bmf.minDenoiseAdaptedResolutionHeight;
            denoiseMask = bmf.denoiseMask;
            denoiseEnable = bmf.denoiseEnable;
            minStreamHDAdaptedResolutionHeight = bmf.minStreamHDAdaptedResolutionHeight;
            minStreamHDAdaptedResolutionWidth = bmf.minStreamHDAdaptedResolutionWidth;
            streamhdMask = bmf.streamhdMask;
            enableStreamHDAdaptive = bmf.enableStreamHDAdaptive;
        }
    }

    @Override
    public final FeatureDiff diff(BmfFeatureSpec other) {
        return null;
    }

    @Override
    public final String toString() {
        // Output starts with the fixed label TTLHBmfFeature{ and lists the fields in declaration
        // order. For example, a fresh instance prints denoiseEnable=0, denoiseMask=-1,
        // minDenoiseAdaptedResolutionWidth=-1, and so on.
        return StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain()
                .append("TTLHBmfFeature{")
                .append(" denoiseEnable=").append(denoiseEnable)
                .append(", denoiseMask=").append(denoiseMask)
                .append(", minDenoiseAdaptedResolutionWidth=").append(minDenoiseAdaptedResolutionWidth)
                .append(", minDenoiseAdaptedResolutionHeight=").append(minDenoiseAdaptedResolutionHeight)
                .append(", enableStreamHDAdaptive=").append(enableStreamHDAdaptive)
                .append(", streamhdMask=").append(streamhdMask)
                .append(", minStreamHDAdaptedResolutionWidth=").append(minStreamHDAdaptedResolutionWidth)
                .append(", minStreamHDAdaptedResolutionHeight=").append(minStreamHDAdaptedResolutionHeight)
                .append('}'));
    }

}
