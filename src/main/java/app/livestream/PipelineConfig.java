/*
 * Plain holder of effect and camera frame sizes and rates, defaulting to 720 by 1280 at 30 fps for
 * both, with toString writing all six fields through the pooled builder.
 */
package app.livestream;

/** Frame sizes and frame rates of the render pipeline. */
public final class PipelineConfig {

    /**
     * No range is enforced here, so callers may store any int.
     */
    public int effectWidth = 720;
    public int effectHeight = 1280;
    public int effectFps = 30;

    public int cameraWidth = 720;
    public int cameraHeight = 1280;
    public int cameraFps = 30;

    @Override
    public final String toString() {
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
