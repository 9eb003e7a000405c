/*
 * Robolectric tests that drive the live-stream video frame path on the main looper. Pipeline
 * events are numbered and serialised to JSON. A gate holds them until the capture sink has pushed,
 * and they then ride on frames through the adapter pipeline, the dispatcher sinks, the capture
 * push and the source managers. setUp builds one LiveContext and EffectEngine per test, sends
 * room-info reports into `reported`, and gives the capture an offscreen buffer and a drawer so
 * texture pushes can be inspected. Work posted to the main handler only runs when idle() drains
 * the looper, so tests call it before asserting on posted results.
 */
package app.livestream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.mixer.VideoMixer;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;
import com.ss.ttlivestreamer.core.utils.TEBundle;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;
import com.ss.ttlivestreamer.livestreamv2.engine.StreamEngine;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live-stream frame path: pipeline events, video adapter, dispatch, capture push and sources. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamFramePathTest {
    /**
     * Smallest texture buffer a frame can carry; a fresh 16-float matrix is enough because these
     * tests look only at crops, reference counts and routing.
     */
    static final class Tex extends VideoFrame.BaseBuffer implements TextureBuffer {
        Tex(int width, int height, int type) {
            super(width, height, type);
        }

        @Override
        public float[] getTransformMatrix() {
            return new float[16];
        }
    }

    /**
     * One main-looper handler is shared by the engine, the capture and the event queue, so
     * everything they post waits for idle().
     */
    final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Holds every JSON the engine reports through roomInfoSink, in arrival order, so tests can
     * check that event_handle comes before event_deliver.
     */
    final List<JSONObject> reported = new ArrayList<>();
    LiveContext live;
    EffectEngine engine;
    LiveStreamVideoCapture capture;

    /**
     * Rebuilt before each test so no pipeline, sink or capture state leaks between tests; the 11
     * given to TextureFrameBuffer is the texture the sink later reports after a redraw.
     */
    @Before
    public void setUp() {
        live = new LiveContext();
        engine = new EffectEngine(RuntimeEnvironment.getApplication(), live, new CaptureContext(), main);
        engine.roomInfoSink = (event, json) -> reported.add(json);
        capture = new LiveStreamVideoCapture(main);
        capture.textureFrameBuffer = new TextureFrameBuffer(11, 12);
        capture.drawer = new LiveStreamVideoCapture.Drawer();
    }

    /**
     * Runs every task posted to the main looper so far; without it, queued frames and deferred
     * mixer updates stay pending.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventsAreNumberedAndSerialisedPerStage() throws Exception {
        // The node mask is two flags joined with bitwise OR; toString later prints them joined by
        // '|'.
        UpdateVideoParametersEvent update = (UpdateVideoParametersEvent) PipelineEvents.createEvent(
                PipelineEventType.UpdateVideoParameters, PipelineEvents.NODE_VIDEO_ADAPTER | PipelineEvents.NODE_EFFECT);
        // Sequence numbers come from one counter shared across event types, so the next event,
        // even of another type, is exactly one higher.
        PipelineEvent next = PipelineEvents.createEvent(PipelineEventType.EffectEnableSwitch, 4);
        assertEquals(update.sequenceNumber + 1, next.sequenceNumber);
        assertTrue(next instanceof EffectEnableSwitchEvent);
        update.effectInWidth = 360;
        update.adapterParams = new TEBundle();

        // The generate JSON holds only fields that were set: effectInWidth appears, the unset
        // effectInHeight does not, and adapterParams shows up under the key videoAdapterParams.
        JSONObject generate = update.buildGenerateJson(PipelineEvents.NODE_CAPTURE);
        assertEquals("UpdateVideoParameters", generate.getString("event_type"));
        assertEquals("CAPTURE_NODE", generate.getString("event_action_node"));
        assertEquals("event_generate", generate.getString("event_action_type"));
        JSONObject info = generate.getJSONObject("event_info");
        assertEquals(360, info.getInt("effectInWidth"));
        assertFalse(info.has("effectInHeight"));
        assertTrue(info.has("videoAdapterParams"));
        // The deliver JSON names its target nodes from the OR-ed flags and leaves out the
        // per-event fields.
        JSONObject deliver = update.buildDeliverJson(PipelineEvents.NODE_PUSHER_ENCODE | PipelineEvents.NODE_RTC_ENCODE);
        assertEquals("PUSHER_ENCODE_NODE|RTC_ENCODE_NODE", deliver.getString("event_action_node"));
        assertFalse(deliver.getJSONObject("event_info").has("effectInWidth"));
        assertTrue(update.toString().contains("nodeMask:VIDEO_ADAPTER_NODE|EFFECT_NODE"));

        SimulcastLayoutEvent layout = (SimulcastLayoutEvent) PipelineEvents.createEvent(
                PipelineEventType.SimulcastUpdateLayoutConfig, 16);
        layout.rtcVideoEncoderConfigs = "720p";
        assertEquals("720p", layout.buildGenerateJson(1).getString("mRtcVideoEncoderConfigs"));
        // A flag with no name renders as an empty string rather than a placeholder.
        assertEquals("", PipelineEvents.nodeFlagsToString(PipelineEvents.NODE_RESERVED));
    }

    @Test
    public void eventsPassTheGateOnlyWhileTheCaptureSinkHasPushed() {
        VideoCaptureSink sink = engine.attachCapture(capture, false);
        PipelineEvent event = engine.createPipelineEvent(PipelineEventType.EffectEnableSwitch, PipelineEvents.NODE_PUSHER_ENCODE);
        List<PipelineEvent> events = new ArrayList<>();
        events.add(event);
        VideoFrame frame = new VideoFrame(new Tex(720, 1280, 1), 5, 0, 0);
        List<JSONObject> consumed = new ArrayList<>();

        // Before the sink has pushed anything, flushEvents leaves the event pending and attaches
        // nothing to the frame.
        PipelineEvents.flushEvents(frame, events, consumed::add);
        assertEquals(1, events.size());
        assertTrue(frame.getEvents().isEmpty());

        // One texture push opens the gate; the next flush moves the event onto the frame, empties
        // the pending list and hands out one consumed JSON.
        sink.pushTexture(3, false, 720, 1280, 3, null, 1, null, 0, 0);
        PipelineEvents.flushEvents(frame, events, consumed::add);
        assertTrue(events.isEmpty());
        assertSame(event, frame.getEvents().get(0));
        assertEquals("EFFECT_NODE", consumed.get(0).optString("event_action_node"));

        // Releasing the sink closes the gate again for events it had allowed.
        sink.release();
        assertFalse(event.isAllowed());
    }

    @Test
    public void adapterAppliesParametersCropsAndForwardsEvents() throws Exception {
        CaptureContext2 render = new CaptureContext2();
        VideoFramePipeline pipeline = new VideoFramePipeline(render, engine, live);
        UpdateVideoParametersEvent update = (UpdateVideoParametersEvent) PipelineEvents.createEvent(
                PipelineEventType.UpdateVideoParameters, PipelineEvents.NODE_VIDEO_ADAPTER | PipelineEvents.NODE_EFFECT);
        // A 640x360 target on a 720x1280 buffer keeps the full width 720 and takes height
        // 720*360/640 = 405, centred at top (1280-405)/2 = 437 after truncation; the crop array
        // reads {x, y, w, h, outW, outH}.
        update.effectInWidth = 640;
        update.effectInHeight = 360;
        Tex buffer = new Tex(720, 1280, 1);
        VideoFrame frame = new VideoFrame(buffer, 5, 0, 0);
        frame.getEvents().add(update);

        pipeline.processFrame(frame);

        // After handling the event, the adapter clears its own VIDEO_ADAPTER flag and leaves
        // EFFECT for the next stage.
        assertEquals(PipelineEvents.NODE_EFFECT, update.nodeMask);
        assertArrayEquals(new int[]{0, 437, 720, 405, 640, 360}, buffer.lastCrop);
        assertSame(update, frame.getEvents().get(0));
        assertTrue(pipeline.pendingEvents.isEmpty());
        // The adapter first reports that it handled the event, then that it delivered it
        // downstream.
        assertEquals("event_handle", reported.get(0).getString("event_action_type"));
        assertEquals("event_deliver", reported.get(1).getString("event_action_type"));
        assertSame(frame, render.lastRendered);
        // The released output is the render's own frame: the caller's frame and buffer stay as they were.
        assertFalse(frame.released);
        assertEquals(1, buffer.refCount);
    }

    @Test
    public void adapterRoutesToBypassCallbackOrAsyncQueue() {
        CaptureContext2 render = new CaptureContext2();
        VideoFramePipeline pipeline = new VideoFramePipeline(render, engine, live);
        VideoFrameDispatcher dispatcher = new VideoFrameDispatcher();
        dispatcher.liveContext = live;
        List<VideoFrame> rendered = new ArrayList<>();
        dispatcher.addSink(VideoFrameType.TYPE_RENDER, rendered::add);
        pipeline.frameDispatcher = dispatcher;
        // Effects on and the output frame kept: the mode in which the pipeline can choose to
        // bypass the renderer.
        live.config.mPushBase.effectEnabled = true;
        live.config.keepOutputFrame = true;

        // Without an effect renderer the crop is skipped; the bypass follows the previous frame's decision.
        pipeline.processFrame(new VideoFrame(new Tex(720, 1280, 1), 5, 0, 0));
        assertEquals(1, render.renderedFrames);
        assertTrue(render.cropSkipped);
        // The second frame follows the bypass chosen on the first: it goes to the dispatcher's
        // render sink instead of the renderer, so the render count stays at 1.
        pipeline.processFrame(new VideoFrame(new Tex(720, 1280, 1), 5, 0, 0));
        assertEquals(1, render.renderedFrames);
        assertEquals(1, rendered.size());

        // In external effect mode the frame goes to dataCallback with a Bundle of flags;
        // skip_effect is false while effectEnabled is still true.
        engine.externalEffectMode = true;
        List<Bundle> flags = new ArrayList<>();
        pipeline.dataCallback = (frame, bundle) -> flags.add(bundle);
        pipeline.processFrame(new VideoFrame(new Tex(720, 1280, 1), 5, 0, 0));
        assertFalse(flags.get(0).getBoolean("skip_effect"));

        engine.externalEffectMode = false;
        live.config.mPushBase.effectEnabled = false;
        // In async mode frames are queued on the main handler, so nothing new is rendered until
        // the looper is drained.
        pipeline.asyncMode = true;
        pipeline.eventQueueHolder = new EventQueueHolder(main, render);
        VideoFrame queued = new VideoFrame(new Tex(720, 1280, 1), 5, 0, 0);
        queued.getEvents().add(PipelineEvents.createEvent(PipelineEventType.EffectEnableSwitch, 4));
        VideoFrame second = new VideoFrame(new Tex(720, 1280, 1), 5, 0, 0);
        second.getEvents().add(PipelineEvents.createEvent(PipelineEventType.EffectEnableSwitch, 4));
        pipeline.processFrame(queued);
        pipeline.processFrame(second);
        assertEquals(1, render.renderedFrames);
        // Once drained, the second frame is the last one rendered.
        idle();
        assertSame(second, render.lastRendered);
        // Both events ride on the first frame; the second carries nothing, so each is sent once.
        assertEquals(2, queued.getEvents().size());
        assertTrue(second.getEvents().isEmpty());
    }

    @Test
    public void fitAspectShrinksOneSide() {
        int[] out = new int[]{-1, -1};
        // Fitting 1280x720 to 9:16 keeps height 720 and shrinks width to 720*9/16 = 405; out
        // receives {width, height}.
        VideoFramePipeline.fitAspect(1280, 720, 9, 16, out);
        assertEquals(405, out[0]);
        assertEquals(720, out[1]);
        int[] untouched = new int[]{-1, -1};
        // A zero dimension leaves the out array untouched, so callers keep their prior values.
        VideoFramePipeline.fitAspect(0, 720, 9, 16, untouched);
        assertEquals(-1, untouched[0]);
    }

    @Test
    public void dispatcherFeedsPushSinksOnlyWhileStreaming() {
        VideoFrameDispatcher dispatcher = new VideoFrameDispatcher();
        dispatcher.liveContext = live;
        List<String> seen = new ArrayList<>();
        dispatcher.addSink(VideoFrameType.TYPE_LIVECORE, f -> seen.add("core"));
        dispatcher.addSink(VideoFrameType.TYPE_PUSHER, f -> seen.add("pusher"));
        dispatcher.addSink(VideoFrameType.TYPE_RTC, f -> seen.add("rtc"));
        dispatcher.processors.add((f, extras) -> seen.add("processed"));
        VideoFrame frame = new VideoFrame(new Tex(720, 1280, 1), 5, 0, 0);

        // While not streaming, only the LIVECORE sink receives the frame.
        dispatcher.dispatchFrame(frame);
        // Streaming together with frame processing opens the pusher and RTC sinks and the
        // processors; RTC is removed just before, so only the pusher and the processor add
        // entries.
        live.config.mPushBase.streaming = true;
        live.config.frameProcessingEnabled = true;
        dispatcher.removeSink(VideoFrameType.TYPE_RTC);
        dispatcher.dispatchFrame(frame);
        // After release, a dispatch reaches no sink, so the expected list ends at "processed".
        dispatcher.release();
        dispatcher.dispatchFrame(frame);

        assertEquals(List.of("core", "core", "pusher", "processed"), seen);
    }

    @Test
    public void captureSinkRedrawsTexturesIntoTheOffscreenBuffer() {
        VideoCaptureSink sink = engine.attachCapture(capture, false);
        capture.textureFrameBuffer.setSize(720, 1280);

        // An OES texture (7) is redrawn by the drawer into the offscreen buffer, and the sink then
        // holds that buffer's texture (11) as a plain 2D texture.
        assertEquals(0, sink.pushTexture(7, true, 720, 1280, 9, null, 100, null, 0, 0));
        assertEquals(7, capture.drawer.lastTexture);
        assertTrue(capture.drawer.lastOes);
        assertEquals(11, sink.lastTexture);
        assertFalse(sink.lastOes);
        // pushLastTexture sends the held texture again under the new timestamp.
        assertEquals(0, sink.pushLastTexture(200));
        assertEquals(200, sink.lastTimestamp);
        // The engine's own pushTexture goes through the same drawer path.
        assertEquals(0, engine.pushTexture(0, 8, 720, 1280, null, 0, false));
        assertEquals(8, capture.drawer.lastTexture);

        // Later avatar frames go as they come.
        live.config.mPushBase.avatarEnabled = true;
        Bundle avatar = new Bundle();
        avatar.putBoolean("isAvaterPush", true);
        // With avatar pushing on, the later avatar frame is held as given (texture 6) rather than
        // replaced by the offscreen texture.
        sink.pushTexture(7, true, 720, 1280, 9, null, 400, avatar, 0, 0);
        assertEquals(0, sink.pushTexture(6, true, 720, 1280, 9, null, 500, avatar, 0, 0));
        assertEquals(6, sink.lastTexture);

        // A capture that is not running drops the frame.
        capture.status = 0;
        assertEquals(-1, sink.pushTexture(7, true, 720, 1280, 9, null, 300, null, 0, 0));
    }

    @Test
    public void drawTaskReportsAFailedResizeAndDropsTheFrame() {
        VideoCaptureSink sink = engine.attachCapture(capture, false);
        int[] codes = new int[1];
        CaptureErrorHandler handler = (code, error) -> codes[0] = code;
        capture.errorHandlerRef = new WeakReference<>(handler);
        int[] result = new int[]{-1};
        capture.textureFrameBuffer.setSize(720, 1280);

        // A zero-size draw makes the resize fail: the error -200 goes to the weakly held handler,
        // result keeps -1 and no frame is pushed.
        new FrameDrawTask(sink, 0, 0, 7, false, 1, result, null, 0).run();

        assertEquals(-200, codes[0]);
        assertEquals(-1, result[0]);
        assertEquals(0, sink.pushedFrames);
    }

    @Test
    public void frameSenderRebasesTimestampsOntoTheNativeClock() {
        List<DurationType> durations = new ArrayList<>();
        capture.durationReporter = (type, w, h) -> durations.add(type);
        TimestampedFrameSender sender = new TimestampedFrameSender(capture, main, false, null, 0, null);
        Tex buffer = new Tex(720, 1280, 1);

        // The first push sets the native-clock base. The second input is 38,333 - 5,000 = 33,333
        // later, so the output timestamp moves forward by exactly that amount.
        sender.pushFrame(buffer, 720, 1280, 90, 5_000);
        long first = capture.lastTimestamp;
        sender.pushFrame(buffer, 720, 1280, 90, 38_333);

        assertEquals(first + 33_333, capture.lastTimestamp);
        assertEquals(DurationType.DURATION_TYPE_CAPTURE, durations.get(0));
    }

    @Test
    public void sourceAdapterPushesBuffersAndAppliesMixerDescriptions() {
        VideoSourceAdapter adapter = engine.videoSource;
        // With no capture attached, pushBuffer refuses with -1.
        assertEquals(-1, adapter.pushBuffer(ByteBuffer.allocate(4), 2, 2, 0));
        VideoCaptureSink sink = engine.attachCapture(capture, false);
        assertEquals(0, adapter.pushBuffer(ByteBuffer.allocate(4), 2, 2, 0));
        // The single-buffer push and the two-buffer push count one pushed frame each, for a total
        // of 2.
        assertEquals(0, adapter.pushBuffers(new ByteBuffer[2], new int[2], 2, 2, 0));
        assertEquals(2, sink.pushedFrames);

        VideoMixer.VideoMixerDescription description = new VideoMixer.VideoMixerDescription();
        description.width = 320;
        // While pushBase is not ready, the description is applied at once.
        adapter.updateMixerDescription(description);
        assertEquals(320, engine.appliedMixerDescription.width);

        description.width = 640;
        // Once pushBase is ready, the update is posted to the main handler, so the old width stays
        // until idle() runs it.
        live.config.mPushBase.pushBaseReady = true;
        adapter.updateMixerDescription(description);
        assertEquals(320, engine.appliedMixerDescription.width);
        idle();
        assertEquals(640, engine.appliedMixerDescription.width);
    }

    @Test
    public void sourceManagerCreatesSwitchesAndReleasesSources() {
        VideoSourceManager manager = engine.sourceManager;
        StreamEngine streamEngine = (StreamEngine) engine.streamEngine;
        // Type 1 builds the camera manager and registers its frame listener with the stream
        // engine.
        manager.createCaptureDevice(1);
        CameraCaptureManager camera = manager.cameraCaptureManager;
        assertSame(camera.frameListener, streamEngine.cameraListeners.get(0));
        // Type 2 reuses the same camera manager instead of building a second one.
        manager.createCaptureDevice(2);
        assertSame(camera, manager.getListener(2));
        assertSame(camera, manager.getCurrentListener());

        // The camera switch runs on the camera handler; posting an empty task and waiting for it
        // ensures the switch has finished.
        manager.switchCaptureDevice(1, 2);
        HandlerUtils.postAndWait(camera.handler, () -> { });
        assertEquals(2, camera.cameraType);

        // Switching to type 3 detaches the camera, attaches screen capture and points the stream
        // engine at device 3.
        manager.switchCaptureDevice(2, 3);
        ScreenCaptureManager screen = manager.screenCaptureManager;
        assertFalse(camera.attached);
        assertTrue(screen.attached);
        assertEquals(3, streamEngine.captureDevice);
        // Types 4 and 6 bring in the screen device and the external frame renderer as the engine's
        // listeners.
        manager.createCaptureDevice(4);
        manager.createCaptureDevice(6);
        assertNotNull(manager.getListener(4));
        assertSame(screen.captureDevice, streamEngine.screenListener);
        assertSame(manager.externalVideoFrameManager.renderer, streamEngine.captureListener);
        ExternalMediaSourceManager media = manager.externalMediaSourceManager;

        // Release tears down every source; the camera part again runs on its handler, so the test
        // waits before checking, and afterwards no listener is left.
        manager.release();
        HandlerUtils.postAndWait(camera.handler, () -> { });
        assertTrue(camera.released);
        assertTrue(screen.deviceReleased);
        assertFalse(screen.capturing);
        assertTrue(media.sourceReleased);
        assertNull(manager.getListener(1));
    }

    @Test
    public void sceneDetectorGetsSensorReadings() {
        TTLHSceneDetector detector = new TTLHSceneDetector();
        SceneDetectorBridge bridge = new SceneDetectorBridge(capture);
        // Readings go through the capture's weak detector reference; the test sets it after the
        // first ISO call and checks that the later readings arrived.
        bridge.forwardIso(100);
        capture.detectorRef = new WeakReference<>(detector);
        bridge.forwardExposureTime(33);
        bridge.forwardIso(200);
        assertEquals(33, detector.exposureTime);
        assertEquals(200, detector.iso);
    }

    @Test
    public void captureModeFollowsTheCaptureAndRoom() {
        CaptureContext2 render = new CaptureContext2();
        live.core.captureBase.videoCapture = capture;
        capture.captureMode = 1;
        // The render mode depends on the capture mode and on whether the room is multi-guest; the
        // test pins the value for each combination.
        StreamModeHelper.applyCaptureMode(render, live, false);
        assertEquals(14, render.mode);
        live.state.isMultiGuest = true;
        StreamModeHelper.applyCaptureMode(render, live, false);
        assertEquals(11, render.mode);
        capture.captureMode = 3;
        StreamModeHelper.applyCaptureMode(render, live, false);
        assertEquals(15, render.mode);
    }
}
