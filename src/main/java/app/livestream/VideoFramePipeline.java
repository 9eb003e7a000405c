/*
 * Runs each captured frame through the video-adapter stage. Pending UpdateVideoParameters events
 * for this node set the target size and crop options. The buffer is then center-cropped and
 * scaled, and finished events are forwarded on the frame. The frame then goes one of four ways:
 * straight to the dispatcher, to an external data callback with skip flags, to an async handler,
 * or to captureContext.renderFrame. Pending events, the crop config and the crop and skip flags
 * persist from one frame to the next.
 */
package app.livestream;

import Y.AsyncRenderRunnable;

import android.os.Bundle;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public final class VideoFramePipeline {
    public final CaptureContext2 captureContext;
    public final EffectEngine effectEngine;
    /**
     * Events wait here across frames until they are allowed and forwarded.
     */
    public final List<PipelineEvent> pendingEvents = new LinkedList<>();
    public VideoFrameDispatcher frameDispatcher;
    public DataCallbackHolder dataCallback;
    public EventQueueHolder eventQueueHolder;
    public final FrameDurationReporter durationReporter;
    public final TextureRenderer textureRenderer;
    /**
     * Reused and overwritten for every frame.
     */
    public final OutputRect outputRect = new OutputRect();
    /**
     * A target width or height of 0 means the frame keeps its own size.
     */
    public final CropConfig cropConfig = new CropConfig();
    public final LiveContext liveContext;
    public boolean asyncMode = false;
    public boolean cropSkipped = false;
    public boolean lastSkipEffect = false;
    /**
     * Changes only when the engine's settings set mirrorOverride.
     */
    public boolean mirrorEnabled = false;

    public VideoFramePipeline(CaptureContext2 captureContext, EffectEngine effectEngine, LiveContext liveContext) {
        this.captureContext = captureContext;
        this.effectEngine = effectEngine;
        this.liveContext = liveContext;
        // Either service may be missing. durationReporter and textureRenderer are both
        // null-checked before use.
        durationReporter = liveContext.services.getService(FrameDurationReporter.class);
        textureRenderer = liveContext.services.getService(TextureRenderer.class);
    }

    // Shrinks either the width or the height so that the size takes the given aspect ratio.
    public static void fitAspect(int width, int height, int aspectWidth, int aspectHeight, int[] out) {
        // Any non-positive input leaves out untouched, and out needs two slots. For example,
        // 1280x720 at 9:16 gives 9*720=6480 against 16*1280=20480, so width becomes 6480/16=405
        // and the result is 405x720.
        if (width > 0 && height > 0 && aspectWidth > 0 && aspectHeight > 0) {
            int widthScaled = aspectWidth * height;
            int heightScaled = aspectHeight * width;
            if (widthScaled > heightScaled) {
                height = heightScaled / aspectWidth;
            } else {
                width = widthScaled / aspectHeight;
            }
            out[0] = width;
            out[1] = height;
        }
    }

    public final boolean isCropSkipped(VideoFrame frame, OutputRect rect, boolean skipEffect) {
        frame.getBuffer();
        // Integer division means a ratio counts only from 3 upward: a 1080 crop to a 360 output
        // counts, but to 540 does not. outWidth and outHeight must be non-zero.
        boolean downscaled = rect.cropWidth / rect.outWidth > 2 || rect.cropHeight / rect.outHeight > 2;
        if (this.effectEngine != null && this.effectEngine.isExternalEffectMode()) {
            this.liveContext.config.mPushBase.refreshConfig();
            return skipEffect && !downscaled && !this.mirrorEnabled;
        }
        this.liveContext.config.mPushBase.refreshConfig();
        if (this.captureContext != null && this.captureContext.getEffectRenderer() != null) {
            // A renderer reporting no valid resource allows the skip. With no renderer at all, the
            // method returns true.
            return this.captureContext.getEffectRenderer().isExistValidResource() == 0 && !downscaled
                    && !this.mirrorEnabled;
        }
        return true;
    }

    public final boolean shouldSkipEffect() {
        // Both preferences default to true, so a missing key does not cause a skip.
        boolean validationQuery = this.effectEngine.getPreferences("key_effect_resource_validation_query").getBoolean("key_effect_resource_validation_query", true);
        boolean nodeEnabled = this.effectEngine.getPreferences("key_effect_node_enable").getBoolean("key_effect_node_enable", true);
        this.liveContext.config.mPushBase.refreshConfig();
        return !(validationQuery && nodeEnabled);
    }

    public final void processFrame(VideoFrame frame) {
        List frameEvents = frame.getEvents();
        if (frameEvents != null && frameEvents.size() != 0) {
            // Events that arrive on the frame join the queue kept across frames.
            this.pendingEvents.addAll(frameEvents);
        }
        if (this.pendingEvents != null && this.pendingEvents.size() != 0) {
            Iterator<PipelineEvent> it = this.pendingEvents.iterator();
            while (it.hasNext()) {
                PipelineEvent next = it.next();
                // Only UpdateVideoParameters events addressed to the adapter node change the crop
                // config.
                if ((next.nodeMask & PipelineEvents.NODE_VIDEO_ADAPTER) != 0
                        && next.eventType == PipelineEventType.UpdateVideoParameters
                        && next instanceof UpdateVideoParametersEvent) {
                    UpdateVideoParametersEvent updateVideoParametersEvent = (UpdateVideoParametersEvent) next;
                    this.effectEngine.logEvent(next.buildHandleJson(PipelineEvents.NODE_VIDEO_ADAPTER));
                    int width = updateVideoParametersEvent.effectInWidth;
                    int height = updateVideoParametersEvent.effectInHeight;
                    TEBundle adapterParams = updateVideoParametersEvent.adapterParams;
                    CropConfig config = this.cropConfig;
                    config.targetHeight = height;
                    config.targetWidth = width;
                    // Missing keys fall back to off, 9:16 and 76800. When adapterParams is null,
                    // the earlier values stay.
                    if (adapterParams != null) {
                        this.cropConfig.smallWindowOpt = adapterParams.contains("video_fov_small_window_opt") ?
                                adapterParams.getBool("video_fov_small_window_opt") : false;
                        this.cropConfig.cropAspectWidth = adapterParams.contains("video_fov_crop_aspect_width") ?
                                adapterParams.getInt("video_fov_crop_aspect_width") : 9;
                        this.cropConfig.cropAspectHeight = adapterParams.contains("video_fov_crop_aspect_height") ?
                                adapterParams.getInt("video_fov_crop_aspect_height") : 16;
                        this.cropConfig.maxPixelSize = adapterParams.contains("video_fov_opt_max_piexel_size") ?
                                adapterParams.getLong("video_fov_opt_max_piexel_size") : 76800L;
                    }
                    // The adapter bit is cleared. The event leaves the queue only when no other
                    // node is still targeted; otherwise it stays to be forwarded.
                    if ((updateVideoParametersEvent.nodeMask &= ~PipelineEvents.NODE_VIDEO_ADAPTER) == 0) {
                        it.remove();
                    }
                }
            }
        }
        int rotatedWidth = frame.getRotatedWidth();
        int rotatedHeight = frame.getRotatedHeight();
        OutputRect rect = this.outputRect;
        this.liveContext.config.mPushBase.refreshConfig();
        CropConfig config = this.cropConfig;
        int targetWidth = config.targetWidth;
        int targetHeight = config.targetHeight;
        if (targetWidth == 0 || targetHeight == 0) {
            rect.cropWidth = rotatedWidth;
            rect.cropHeight = rotatedHeight;
        } else if (config.smallWindowOpt && config.maxPixelSize >= targetWidth * targetHeight
                && config.cropAspectWidth > 0 && config.cropAspectHeight > 0) {
            int[] size = new int[2];
            fitAspect(rotatedWidth, rotatedHeight, config.cropAspectWidth, config.cropAspectHeight, size);
            int croppedWidth = size[0];
            int croppedHeight = size[1];
            fitAspect(croppedWidth, croppedHeight, config.targetWidth, config.targetHeight, size);
            rect.cropWidth = size[0];
            rect.cropHeight = size[1];
        } else if (targetWidth * rotatedHeight > targetHeight * rotatedWidth) {
            rect.cropWidth = rotatedWidth;
            rect.cropHeight = (rotatedWidth * targetHeight) / targetWidth;
        } else {
            rect.cropHeight = rotatedHeight;
            rect.cropWidth = (rotatedHeight * targetWidth) / targetHeight;
        }
        rect.outWidth = this.cropConfig.targetWidth;
        rect.outHeight = this.cropConfig.targetHeight;
        if (rect.outWidth == 0) {
            rect.outWidth = rotatedWidth;
        }
        if (rect.outHeight == 0) {
            rect.outHeight = rotatedHeight;
        }
        // Centers the crop, so with 405 of 1280 the crop starts at x=437.
        rect.cropX = (rotatedWidth - rect.cropWidth) / 2;
        rect.cropY = (rotatedHeight - rect.cropHeight) / 2;
        frame.getBuffer().cropAndScaleV2(rect.cropX, rect.cropY,
                rect.cropWidth, rect.cropHeight, rect.outWidth, rect.outHeight);
        // Events that are done at this node travel on with the frame.
        // Serialized events already on the frame are cleared even if nothing is forwarded, so only
        // this node's forwarded events ride on it.
        frame.clearSerializedEvents();
        List<PipelineEvent> forwardedEvents = new LinkedList<>();
        if (this.pendingEvents != null && this.pendingEvents.size() != 0) {
            Iterator<PipelineEvent> it = this.pendingEvents.iterator();
            while (it.hasNext()) {
                PipelineEvent event = it.next();
                if (event.isAllowed()) {
                    forwardedEvents.add(event);
                    it.remove();
                    JSONObject log = event.buildDeliverJson(PipelineEvents.NODE_VIDEO_ADAPTER);
                    this.effectEngine.logEvent(log);
                }
            }
        }
        if (forwardedEvents.size() != 0) {
            frame.appendSerializedEvents(forwardedEvents);
        }
        // The internal effect path applies only when the engine exists, is not in external mode
        // and has the effect enabled.
        if (this.effectEngine != null && !this.effectEngine.isExternalEffectMode() && this.liveContext.config.mPushBase.isEffectEnabled()) {
            boolean isCropSkipped = isCropSkipped(frame, this.outputRect, false);
            // In async mode the capture context is not told about the crop decision.
            if (!this.asyncMode) {
                this.captureContext.setCropSkipped(isCropSkipped);
            }
            // Bypass: when the previous frame skipped the crop and the effect is not paused, the
            // frame goes straight to the dispatcher and skips the effect stage.
            if (this.cropSkipped && !this.effectEngine.paused) {
                if (this.durationReporter != null) {
                    this.durationReporter.report(DurationType.DURATION_TYPE_PRE_EFFECT,
                            frame.getRotatedWidth(), frame.getRotatedHeight());
                }
                if (this.liveContext.config.mPushBase.shouldSyncEffectNtp()) {
                    frame.getBuffer().updateEffectServerNtpMs(frame.getBuffer().getCaptureServerNtpMs());
                }
                this.frameDispatcher.dispatchFrame(frame);
                if (!(this.textureRenderer == null ||
                        (frame.getBuffer().getBufferType() != 1 && frame.getBuffer().getBufferType() != 2))) {
                    this.textureRenderer.render(frame.getTextureId(), frame.getRotatedWidth(), frame.getRotatedHeight(), frame.getBuffer().getBufferType() == 2, frame, ((TextureBuffer) frame.getBuffer()).getTransformMatrix());
                }
                this.cropSkipped = isCropSkipped;
                this.liveContext.config.mPushBase.refreshConfig();
                return;
            }
            this.cropSkipped = isCropSkipped;
        }
        if (this.effectEngine != null) {
            if (this.effectEngine.settings.mirrorOverride) {
                this.mirrorEnabled = this.effectEngine.mirrorEnabled;
            }
            if (this.effectEngine.isExternalEffectMode()) {
                // In external mode the frame goes only to dataCallback, and without one it goes no
                // further.
                if (this.dataCallback != null) {
                    Bundle bundle = new Bundle();
                    boolean skipEffectNow = shouldSkipEffect();
                    // The effect is skipped only once two frames in a row ask for it.
                    boolean skipEffect = skipEffectNow && this.lastSkipEffect;
                    this.lastSkipEffect = skipEffectNow;
                    this.cropSkipped = isCropSkipped(frame, this.outputRect, skipEffect);
                    // Flip after crop-and-scale only when the effect is skipped, the crop is not,
                    // and mirroring is on.
                    boolean flipAfterCropAndScale = skipEffect && !this.cropSkipped && this.mirrorEnabled;
                    boolean flipInCropAndScale = true;
                    // shouldSkipEffect reads the preferences again here. If they now say not to
                    // skip, or mirroring is off, the flip inside crop-and-scale is turned off.
                    if (skipEffect && (!shouldSkipEffect() || !this.mirrorEnabled)) {
                        flipInCropAndScale = false;
                    }
                    bundle.putBoolean("skip_effect", skipEffect);
                    bundle.putBoolean("skip_crop_and_scale", this.cropSkipped);
                    bundle.putBoolean("flip_after_copr_and_scale", flipAfterCropAndScale);
                    bundle.putBoolean("flip_in_crop_and_scale", flipInCropAndScale);
                    this.dataCallback.onData(frame, bundle);
                }
                return;
            }
        }
        if (this.asyncMode) {
            EventQueueHolder holder = this.eventQueueHolder;
            if (holder.eventsEnabled) {
                List queuedEvents = frame.getEvents();
                if (!(queuedEvents == null || queuedEvents.size() == 0)) {
                    holder.pendingEvents.addAll(queuedEvents);
                }
                if (!(holder.pendingEvents == null || holder.pendingEvents.size() == 0)) {
                    for (PipelineEvent pipelineEvent : holder.pendingEvents) {
                        if ((pipelineEvent.nodeMask & PipelineEvents.NODE_RESERVED) != 0) {
                            pipelineEvent.eventType.ordinal();
                        }
                    }
                }
            }
            HandlerUtils.post(holder.handler, new AsyncRenderRunnable(holder, frame, 116));
            return;
        }
        // Synchronous path: the rendered frame is released here unless the config keeps output
        // frames.
        VideoFrame videoFrame = this.captureContext.renderFrame(frame);
        if (!this.liveContext.config.keepsOutputFrame() && videoFrame != null) {
            videoFrame.release();
        }
    }
}
