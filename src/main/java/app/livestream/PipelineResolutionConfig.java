/*
 * Holds effect and camera frame sizes and rates plus one more int. Defaults are 720 by 1280 for
 * both, with the effect at 25 fps and the camera at 30 fps.
 */
package app.livestream;

/** Stream pipeline resolution and frame rates. */
public final class PipelineResolutionConfig {

    public int effectWidth = 720;
    public int effectHeight = 1280;
    public int effectFps = 25;

    public int cameraWidth = 720;
    public int cameraHeight = 1280;
    public int cameraFps = 30;

    /**
     * Defaults to 0 and is left out of toString.
     */
    public int extraValue;

    @Override
    public final String toString() {
        // Uses the same TTLHPipelineConfig label as the other pipeline config class, so log lines
        // from the two look alike.
        return StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain()
                .append("TTLHPipelineConfig{effectWidth=").append(effectWidth)
                .append(", effectHeight=").append(effectHeight)
                .append(", effectFps=").append(effectFps)
                .append(", cameraWidth=").append(cameraWidth)
                .append(", cameraHeight=").append(cameraHeight)
                .append(", cameraFps=").append(cameraFps)
                .append('}'));
    }
}
