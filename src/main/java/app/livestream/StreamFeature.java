/*
 * Holds a snapshot of capture, effect, encode and game-capture resolutions and frame rates, where
 * -1 in an int field means not yet set. copyFrom overwrites each field from another StreamFeature.
 * toString prints them all through a pooled StringBuilder. changeReasons compares another snapshot
 * with this one to name which parts changed.
 */
package app.livestream;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class StreamFeature implements BmfFeatureSpec, FeatureComparable {
    public int cameraCaptureWidth;
    public int cameraCaptureHeight;
    public int adaptedResolutionWidth;
    public int adaptedResolutionHeight;
    public int encodeResolutionWidth;
    public int encodeResolutionHeight;
    public int initialEncodeWidth;
    public int initialEncodeHeight;
    public int initialCameraWidth;
    public int initialCameraHeight;
    public int initialEffectWidth;
    public int initialEffectHeight;
    /**
     * inCapFps is the only float field, and it starts at StreamConstants.DEFAULT_CAPTURE_FPS
     * rather than -1.
     */
    public float inCapFps;
    public int targetFps;
    public int encodeFps;
    /**
     * Compared against the text network in changeReasons; starts as default.
     */
    public String encodeChangeReason;
    public int initialFps;
    public int gameCaptureWidth;
    public int gameCaptureHeight;
    public int gameResolutionWidth;
    public int gameResolutionHeight;
    public int gameFps;
    public int initialGameResolutionWidth;
    public int initialGameResolutionHeight;

    @Override
    public final void copyFrom(BmfFeatureSpec other) {
        // A null or non-StreamFeature argument leaves this object unchanged; otherwise all
        // twenty-four fields, the reason string included, are overwritten.
        if (other != null && other instanceof StreamFeature) {
            StreamFeature streamFeature = (StreamFeature) other;

            this.cameraCaptureHeight = streamFeature.cameraCaptureHeight;
            this.cameraCaptureWidth = streamFeature.cameraCaptureWidth;
            this.adaptedResolutionWidth = streamFeature.adaptedResolutionWidth;
            this.adaptedResolutionHeight = streamFeature.adaptedResolutionHeight;
            this.encodeResolutionWidth = streamFeature.encodeResolutionWidth;
            this.encodeResolutionHeight = streamFeature.encodeResolutionHeight;
            this.initialEncodeWidth = streamFeature.initialEncodeWidth;
            this.initialEncodeHeight = streamFeature.initialEncodeHeight;
            this.initialCameraWidth = streamFeature.initialCameraWidth;
            this.initialCameraHeight = streamFeature.initialCameraHeight;
            this.initialEffectWidth = streamFeature.initialEffectWidth;
            this.initialEffectHeight = streamFeature.initialEffectHeight;
            this.inCapFps = streamFeature.inCapFps;
            this.targetFps = streamFeature.targetFps;
            this.encodeFps = streamFeature.encodeFps;
            this.initialFps = streamFeature.initialFps;
            this.encodeChangeReason = streamFeature.encodeChangeReason;
            this.gameCaptureWidth = streamFeature.gameCaptureWidth;
            this.gameCaptureHeight = streamFeature.gameCaptureHeight;
            this.gameResolutionWidth = streamFeature.gameResolutionWidth;
            this.gameResolutionHeight = streamFeature.gameResolutionHeight;
            this.gameFps = streamFeature.gameFps;
            this.initialGameResolutionWidth = streamFeature.initialGameResolutionWidth;
            this.initialGameResolutionHeight = streamFeature.initialGameResolutionHeight;
        }
    }

    @Override
    public final FeatureDiff diff(BmfFeatureSpec other) {
        return null;
    }

    /**
     * Returns a new, possibly empty list that holds at most one encoder_change and one
     * effect_resolution_change entry, because the branches that add each reason exclude one
     * another. A null or foreign argument gives an empty list.
     */
    public final List<String> changeReasons(BmfFeatureSpec other) {
        List<String> reasons = new ArrayList<>();
        if (other != null && other instanceof StreamFeature) {
            StreamFeature streamFeature = (StreamFeature) other;
            // An encode size change counts when the other snapshot's reason is network, or when
            // this snapshot has a positive size. For example, other 720x1280 with reason default
            // against this -1x-1 adds nothing, but against this 540x960 it adds encoder_change.
            if (streamFeature.encodeResolutionWidth != encodeResolutionWidth
                    || streamFeature.encodeResolutionHeight != encodeResolutionHeight) {
                // TextUtils.equals treats two nulls as equal and a single null as different, so a
                // null reason simply fails this test.
                if (TextUtils.equals(streamFeature.encodeChangeReason, "network")) {
                    reasons.add("encoder_change");
                } else if (encodeResolutionWidth > 0 && encodeResolutionHeight > 0) {
                    reasons.add("encoder_change");
                }
            }
            // With both widths set, crossing the 360 boundary in either direction counts as a
            // change: other 720 against this 360 adds a reason, while 720 against 540 does not.
            if (streamFeature.adaptedResolutionWidth > 0 && adaptedResolutionWidth > 0) {
                if (streamFeature.adaptedResolutionWidth > 360
                        && adaptedResolutionWidth <= 360) {
                    reasons.add("effect_resolution_change");
                }
                if (streamFeature.adaptedResolutionWidth <= 360
                        && adaptedResolutionWidth > 360) {
                    reasons.add("effect_resolution_change");
                }
            }
            // A reset of this width to -1 counts only when the other width is at most 360; since
            // -1 is also at most 360, two unset snapshots still yield effect_resolution_change.
            if (streamFeature.adaptedResolutionWidth <= 360 && adaptedResolutionWidth == -1) {
                reasons.add("effect_resolution_change");
            }
        }
        return reasons;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderPool.obtain();
        builder.append("TTLHStreamFeature{");
        builder.append("cameraCaptureWidth=").append(cameraCaptureWidth);
        builder.append(", cameraCaptureHeight=").append(cameraCaptureHeight);
        builder.append(", adaptedResolutionWidth=").append(adaptedResolutionWidth);
        builder.append(", adaptedResolutionHeight=").append(adaptedResolutionHeight);
        builder.append(", encodeResolutionWidth=").append(encodeResolutionWidth);
        builder.append(", encodeResolutionHeight=").append(encodeResolutionHeight);
        builder.append(", initialEncodeWidth=").append(initialEncodeWidth);
        builder.append(", initialEncodeHeight=").append(initialEncodeHeight);
        builder.append(", initialCameraWidth=").append(initialCameraWidth);
        builder.append(", initialCameraHeight=").append(initialCameraHeight);
        builder.append(", initialEffectWidth=").append(initialEffectWidth);
        builder.append(", initialEffectHeight=").append(initialEffectHeight);
        builder.append(", inCapFps=").append(inCapFps);
        builder.append(", targetFps=").append(targetFps);
        builder.append(", encodeFps=").append(encodeFps);
        builder.append(", encodeChangeReason='").append(encodeChangeReason).append('\'');
        builder.append(", initialFps=").append(initialFps);
        builder.append(", gameCaptureWidth=").append(gameCaptureWidth);
        builder.append(", gameCaptureHeight=").append(gameCaptureHeight);
        builder.append(", gameResolutionWidth=").append(gameResolutionWidth);
        builder.append(", gameResolutionHeight=").append(gameResolutionHeight);
        builder.append(", initialGameResolutionWidth=").append(initialGameResolutionWidth);
        builder.append(", initialGameResolutionHeight=").append(initialGameResolutionHeight);
        builder.append('}');
        // Returns the built text and gives the builder back to the pool, so the builder must not
        // be used after this call.
        return StringBuilderPool.toStringAndRecycle(builder);
    }

    /**
     * Every int field starts at -1, the marker that the positive-size checks in changeReasons rely
     * on.
     */
    public StreamFeature() {
        this.cameraCaptureWidth = -1;
        this.cameraCaptureHeight = -1;
        this.adaptedResolutionWidth = -1;
        this.adaptedResolutionHeight = -1;
        this.encodeResolutionWidth = -1;
        this.encodeResolutionHeight = -1;
        this.initialEncodeWidth = -1;
        this.initialEncodeHeight = -1;
        this.initialCameraWidth = -1;
        this.initialCameraHeight = -1;
        this.initialEffectWidth = -1;
        this.initialEffectHeight = -1;
        this.inCapFps = StreamConstants.DEFAULT_CAPTURE_FPS;
        this.targetFps = -1;
        this.encodeFps = -1;
        this.initialFps = -1;
        this.encodeChangeReason = "default";
        this.gameCaptureWidth = -1;
        this.gameCaptureHeight = -1;
        this.gameResolutionWidth = -1;
        this.gameResolutionHeight = -1;
        this.gameFps = -1;
        this.initialGameResolutionWidth = -1;
        this.initialGameResolutionHeight = -1;
    }
}
