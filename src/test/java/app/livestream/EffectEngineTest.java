/*
 * Robolectric tests of EffectEngine and the runnables and beans around it. They cover push start
 * and its deferral until an awaited lifecycle event, mirror routing, pre-init task draining,
 * config copying, SEI forwarding, room info, SDK log upload, statistics throttling, audio mixer
 * tracks, and StreamFeature and BmfFeatureConfig comparison and copying. Work the engine posts to
 * the main handler waits until idle() drains the looper, so assertions made before and after
 * idle() separate posted work from work done at once.
 */
package app.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.MediaTrack;
import com.ss.ttlivestreamer.core.mixer.AudioMixer;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;
import com.ss.ttlivestreamer.livestreamv2.pusher.StreamPusher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live stream engine: start, mirror, lifecycle events, config, reporting, audio and feature beans. */
@RunWith(RobolectricTestRunner.class)
public class EffectEngineTest {
    final Handler main = new Handler(Looper.getMainLooper());
    LiveContext live;
    CaptureContext ctx;
    EffectEngine engine;

    /**
     * Each test gets a fresh context pair and engine. Tests that change ctx before construction
     * call newEngine again, so the engine is built seeing that state.
     */
    @Before
    public void setUp() {
        live = new LiveContext();
        ctx = new CaptureContext();
        newEngine();
    }

    void newEngine() {
        engine = new EffectEngine(RuntimeEnvironment.getApplication(), live, ctx, main);
    }

    /**
     * Runs the tasks queued on the main looper so far, letting posted engine work take effect.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast lets tests read the URLs, mirror flag, parameters and stream params that the pusher
     * holds.
     */
    StreamPusher pusher() {
        return (StreamPusher) engine.pusher;
    }

    /**
     * After idle, a plain start has given its one URL to the pusher, and delayedStart stays false.
     */
    @Test
    public void startPushesToOneUrl() {
        engine.start("rtmp://push/a", true);
        idle();
        assertEquals(List.of("rtmp://push/a"), pusher().urls);
        assertTrue(engine.isPushStarted());
        assertFalse(engine.delayedStart);
    }

    /**
     * With lastEvent at HOST_PREVIEW_FIRST_FRAME when the engine is built, StartTask does not
     * push. An unrelated LIVESTREAM_CREATED does not release it; only the awaited event dispatched
     * later starts the push with the same URL.
     */
    @Test
    public void deferredStartWaitsForTheAwaitedEvent() {
        ctx.lastEvent = LiveStreamEvent.HOST_PREVIEW_FIRST_FRAME;
        newEngine();
        new StartTask(engine, "rtmp://push/a", true).run();
        assertFalse(engine.isPushStarted());
        assertFalse(engine.delayedStart);

        LiveEventDispatcher.instance.onEvent(LiveStreamEvent.LIVESTREAM_CREATED);
        assertFalse(engine.isPushStarted());
        LiveEventDispatcher.instance.onEvent(LiveStreamEvent.HOST_PREVIEW_FIRST_FRAME);
        assertTrue(engine.isPushStarted());
        assertEquals(List.of("rtmp://push/a"), pusher().urls);
    }

    @Test
    public void startEventCreatesThePusherOnlyWhenAwaited() {
        ctx.lastEvent = LiveStreamEvent.START;
        newEngine();
        // The dispatcher listener is static, so START reaches nobody here. After the engine's
        // target is reattached, LIVESTREAM_CREATED is not the awaited event, and no pusher exists.
        LiveEventDispatcher.listener = null;
        LiveEventDispatcher.instance.onEvent(LiveStreamEvent.START);
        LiveEventDispatcher.listener = new LiveEventTarget(engine);
        LiveEventDispatcher.instance.onEvent(LiveStreamEvent.LIVESTREAM_CREATED);
        assertNull(engine.pusher);

        // A direct StartTask still starts the push even though the awaited START was missed.
        new StartTask(engine, "rtmp://a", true).run();
        assertTrue(engine.isPushStarted());
    }

    /**
     * In live mode the multi-URL start turns on the pusher's mirror. logService ends with one
     * session and none active.
     */
    @Test
    public void startWithUrlsSetsMirrorInLiveModeAndReportsALatePusher() {
        engine.start(List.of("rtmp://a", "rtmp://b"), false, true, false);
        idle();
        assertTrue(pusher().mirrorEnabled);
        assertEquals(List.of("rtmp://a", "rtmp://b"), pusher().urls);
        assertFalse(engine.logService.sessionActive);
        assertEquals(1, engine.logService.sessions);

        // With live mode off, a direct StartUrlsRunnable replaces the URL list and the mirror
        // stays on.
        ctx.liveMode = false;
        new StartUrlsRunnable(engine, List.of("rtmp://c"), false, false, false).run();
        assertTrue(pusher().mirrorEnabled);
        assertEquals(List.of("rtmp://c"), pusher().urls);

        // An engine built while lastEvent is LIVESTREAM_CREATED reports the pusherReadyStart key.
        // ErrorReporter.INSTANCE is a singleton, so its keys persist across tests.
        ctx.lastEvent = LiveStreamEvent.LIVESTREAM_CREATED;
        newEngine();
        new StartUrlsRunnable(engine, List.of("rtmp://d"), false, false, false).run();
        assertTrue(ErrorReporter.INSTANCE.reportedKeys.contains("LiveStream.pusherReadyStart"));
    }

    /**
     * After stop, both start runnables leave the pusher's URL list empty.
     */
    @Test
    public void startDoesNothingOnceStoppedAndSwallowsOnlyExceptions() {
        engine.stop();
        new StartTask(engine, "rtmp://a", false).run();
        new StartUrlsRunnable(engine, List.of("rtmp://a"), false, false, false).run();
        assertTrue(pusher().urls.isEmpty());

        EffectEngine broken = new EffectEngine(RuntimeEnvironment.getApplication(), live, ctx, main);
        // Nulling logService must not make StartTask throw, and the push still counts as started.
        broken.logService = null;
        new StartTask(broken, "rtmp://a", false).run();
        assertTrue(broken.isPushStarted());
        assertFalse(broken.delayedStart);

        // PreInitTaskRunnable does not swallow an Error: the AssertionError leaves run with its
        // message intact.
        live.state.pendingTasks.add(() -> {
            throw new AssertionError("boom");
        });
        try {
            new PreInitTaskRunnable(live).run();
            fail();
        } catch (AssertionError expected) {
            assertEquals("boom", expected.getMessage());
        }
    }

    /**
     * Before the push starts, enableMirror reaches only the attached capture's mirrorAll. After
     * start it also sets captureConfig.mirror.
     */
    @Test
    public void mirrorGoesToTheCaptureBeforePushingAndToTheConfigAfter() {
        LiveStreamVideoCapture capture = new LiveStreamVideoCapture(main);
        engine.attachCapture(capture, false);
        engine.enableMirror(true);
        idle();
        assertTrue(capture.mirrorAll);
        assertFalse(engine.captureConfig.mirror);

        engine.start("rtmp://a", false);
        idle();
        new EnableMirrorTask(engine, false, null).run();
        engine.enableMirror(true);
        idle();
        assertTrue(engine.captureConfig.mirror);
        assertTrue(capture.mirrorAll);
    }

    /**
     * Pending tasks run in insertion order and the list is then cleared, so a second run calls
     * nothing.
     */
    @Test
    public void preInitTasksRunOnceThenClear() {
        List<String> ran = new ArrayList<>();
        live.state.pendingTasks.add(() -> ran.add("a"));
        live.state.pendingTasks.add(() -> ran.add("b"));
        PreInitTaskRunnable task = new PreInitTaskRunnable(live);
        task.run();
        task.run();
        assertEquals(List.of("a", "b"), ran);

        // An Exception from a task stops the run without escaping it: the task behind it never
        // runs, and the list keeps both entries.
        live.state.pendingTasks.add(() -> {
            throw new IllegalStateException();
        });
        live.state.pendingTasks.add(() -> ran.add("c"));
        task.run();
        assertEquals(2, live.state.pendingTasks.size());
        assertEquals(2, ran.size());
    }

    @Test
    public void configApplierCopiesCaptureAndStreamConfig() {
        // A capture width of 0 is copied as it is. The bitrate of 2,000,000 comes from this
        // CaptureContext, since the test sets none.
        ctx.videoConfig.captureWidth = 0;
        ctx.streamWidth = 540;
        ctx.encodeConfig.encodeFps = 24;
        engine.configApplier.apply();
        assertEquals(0, engine.captureWidth);
        assertEquals(540, engine.streamWidth);
        assertEquals(24, engine.encodeFps);
        assertEquals(2_000_000, engine.bitrate);
    }

    @Test
    public void seiGoesToThePusherAsParameterOrStreamParams() throws Exception {
        // By default the SEI goes to the pusher as stream params, whose second element is a JSON
        // object holding the third argument as sourcePeak.
        engine.seiObserver.onPusherSeiCallBack("sei-1", "1", "2");
        assertEquals("2", ((JSONObject) pusher().streamParams.get(0)[1]).getString("sourcePeak"));
        // With useParameter set, the SEI goes into parameters under its key with the second
        // argument as sourceLuft. After release, callbacks add nothing.
        ctx.useParameter = true;
        engine.seiObserver.onPusherSeiCallBack("sei-2", "3", "4");
        assertEquals("3", ((JSONObject) pusher().parameters.get("sei-2")).getString("sourceLuft"));
        engine.release();
        engine.seiObserver.onPusherSeiCallBack("sei-3", "5", "6");
        assertEquals(1, pusher().parameters.size());
    }

    @Test
    public void roomInfoIsAddedToReportedEvents() throws Exception {
        // The sink stands in for event reporting. room_id appears only once the context has a room
        // id, and scene type 3 is reported as game_live.
        List<JSONObject> reported = new ArrayList<>();
        engine.roomInfoSink = (event, json) -> reported.add(json);
        engine.logEvent(new JSONObject());
        ctx.roomId = "42";
        ctx.sceneType = 3;
        engine.logEvent(new JSONObject());
        assertFalse(reported.get(0).has("room_id"));
        assertEquals("42", reported.get(1).getString("room_id"));
        assertEquals("game_live", reported.get(1).getString("scene"));
    }

    @Test
    public void sdkLogLinesAreUploadedOnlyWithinASession() throws Exception {
        List<JSONObject> uploads = new ArrayList<>();
        LogService service = new LogService();
        service.uploader = uploads::add;
        // An upload task sends nothing before startSession. Within a session it uploads JSON with
        // the event key and a message field that is itself a JSON string holding msg.
        new SdkLogUploadTask(service, 1, 10, 4, "tag", "msg", "sdk_log").run();
        assertTrue(uploads.isEmpty());
        service.startSession();
        new SdkLogUploadTask(service, 2, 10, 4, "tag", "msg", "sdk_log").run();
        assertEquals("sdk_log", uploads.get(0).getString("event_key"));
        assertEquals("msg", new JSONObject(uploads.get(0).getString("message")).getString("msg"));
    }

    @Test
    public void statisticsAreRequestedAtMostOncePerSecond() {
        // Of two back-to-back reports, only the first requests statistics from the media track.
        engine.mediaTrack = new MediaTrack("video");
        engine.statisticsReporter.reportStatistics(new StatisticsReport());
        engine.statisticsReporter.reportStatistics(new StatisticsReport());
        assertEquals(1, engine.mediaTrack.reports.size());
    }

    @Test
    public void audioTracksApplyTheirDescriptionAndLeaveOnRelease() {
        // setMixerDescription posts its change: the inputs map stays empty until idle, then maps
        // the track to the same description object.
        AudioMixerTrack track = engine.createAudioTrack();
        AudioMixer.AudioMixerDescription description = new AudioMixer.AudioMixerDescription();
        track.setMixerDescription(description);
        assertTrue(engine.audioMixerInputs.isEmpty());
        idle();
        assertSame(description, engine.audioMixerInputs.get(track));

        // release removes the track at once but clears its mixer input only at the next idle.
        track.release();
        assertFalse(engine.tracks.contains(track));
        idle();
        assertTrue(engine.audioMixerInputs.isEmpty());
    }

    @Test
    public void renderSinkHandleIsWrittenOut() {
        // The task copies the sink's native handle into the first slot of the out array.
        AudioDeviceModule.AudioRenderSink sink = new AudioDeviceModule.AudioRenderSink();
        sink.mNativeObj = 77L;
        long[] out = new long[1];
        new AudioRenderSinkTask(sink, out).run();
        assertEquals(77L, out[0]);
    }

    @Test
    public void changeReasonsCountOnlyCrossingsOf360() {
        // Two default beans already give the resolution reason. Widths 540 to 360 and 360 to 361
        // give it too, but 480 to 540 does not, so 360 is the boundary.
        StreamFeature before = new StreamFeature();
        StreamFeature after = new StreamFeature();
        assertEquals(List.of("effect_resolution_change"), after.changeReasons(before));
        before.adaptedResolutionWidth = 540;
        after.adaptedResolutionWidth = 360;
        assertEquals(List.of("effect_resolution_change"), after.changeReasons(before));
        before.adaptedResolutionWidth = 360;
        after.adaptedResolutionWidth = 361;
        assertEquals(List.of("effect_resolution_change"), after.changeReasons(before));
        before.adaptedResolutionWidth = 480;
        after.adaptedResolutionWidth = 540;
        assertTrue(after.changeReasons(before).isEmpty());

        // A different encode width alone adds nothing. encoder_change appears once the earlier
        // bean has an encodeChangeReason, and comparing with a BmfFeatureConfig gives no reasons.
        before.encodeResolutionWidth = 720;
        assertTrue(after.changeReasons(before).isEmpty());
        before.encodeChangeReason = "network";
        assertEquals(List.of("encoder_change"), after.changeReasons(before));
        assertTrue(after.changeReasons(new BmfFeatureConfig()).isEmpty());
    }

    @Test
    public void featureBeansCopyOnlyTheirOwnKind() {
        // copyFrom takes fields only from a bean of its own class, so a bean of the other kind
        // changes nothing. The reason string is shared by reference.
        StreamFeature source = new StreamFeature();
        source.gameFps = 60;
        source.encodeChangeReason = "network";
        StreamFeature copy = new StreamFeature();
        copy.copyFrom(source);
        copy.copyFrom(new BmfFeatureConfig());
        assertEquals(60, copy.gameFps);
        assertSame(source.encodeChangeReason, copy.encodeChangeReason);

        BmfFeatureConfig bmf = new BmfFeatureConfig();
        bmf.denoiseMask = 3;
        BmfFeatureConfig bmfCopy = new BmfFeatureConfig();
        bmfCopy.copyFrom(bmf);
        bmfCopy.copyFrom(copy);
        assertEquals(3, bmfCopy.denoiseMask);
        // toString lists fields in a fixed order. minDenoiseAdaptedResolutionHeight stays at -1
        // here.
        assertTrue(bmfCopy.toString().startsWith("TTLHBmfFeature{ denoiseEnable=0, denoiseMask=3"));
        assertTrue(bmfCopy.toString().contains("minDenoiseAdaptedResolutionHeight=-1, enableStreamHDAdaptive=0, "));
    }
}
