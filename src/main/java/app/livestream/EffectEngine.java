package app.livestream;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ss.ttlivestreamer.core.engine.MediaTrack;
import com.ss.ttlivestreamer.core.mixer.AudioMixer;
import com.ss.ttlivestreamer.core.mixer.VideoMixer;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;
import com.ss.ttlivestreamer.livestreamv2.engine.StreamEngine;
import com.ss.ttlivestreamer.livestreamv2.pusher.StreamPusher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * The live stream: owns the capture, the push client and the mixer inputs, and starts pushing to
 * one URL or a list, at once or (deferred) once the awaited lifecycle event has made it ready.
 */
public class EffectEngine {
    /** state value once released. */
    public static final int STATE_RELEASED = 7;

    public final Context context;
    public final LiveContext liveContext;
    public final CaptureContext captureContext;
    public final Handler handler;
    public final Object trackLock = new Object();
    public final List<AudioMixerTrack> tracks = new ArrayList<>();
    public final Map<AudioMixerTrack, AudioMixer.AudioMixerDescription> audioMixerInputs = new HashMap<>();
    public final AudioTrackRegistry audioTrackRegistry = new AudioTrackRegistry(this);
    public final VideoSourceAdapter videoSource = new VideoSourceAdapter(this);
    public final ConfigApplier configApplier = new ConfigApplier(this);
    public final RoomInfoAppender roomInfoAppender = new RoomInfoAppender(this);
    public final SeiMessageObserver seiObserver;
    public final StatisticsReporter statisticsReporter;
    public final VideoStreamEngine streamEngine = new StreamEngine();
    public final VideoSourceManager sourceManager;
    public CaptureConfig captureConfig = new CaptureConfig();
    public LiveStreamVideoCapture videoCapture;
    public LiveStreamPusher pusher;
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final AtomicInteger state = new AtomicInteger(0);
    public boolean delayedStart;
    public LogService logService = new LogService();
    public MediaTrack mediaTrack;
    public final VideoMixer.VideoMixerDescription mixerDescription = new VideoMixer.VideoMixerDescription();
    public VideoMixer.VideoMixerDescription appliedMixerDescription;
    public RoomInfoSink roomInfoSink;
    public final EngineSettings settings = new EngineSettings();
    public boolean mirrorEnabled;
    public boolean paused;
    public boolean externalEffectMode;
    public boolean ready;
    public boolean pushStarted;
    public String[] pendingUrls;
    public int captureWidth;
    public int captureHeight;
    public int captureFps;
    public int streamWidth;
    public int streamHeight;
    public int streamFps;
    public int bitrate;
    public int encodeFps;

    public EffectEngine(Context context, LiveContext liveContext, CaptureContext captureContext, Handler handler) {
        this.context = context;
        this.liveContext = liveContext;
        this.captureContext = captureContext;
        this.handler = handler;
        this.seiObserver = new SeiMessageObserver(this, captureContext);
        this.statisticsReporter = new StatisticsReporter(this, captureContext);
        this.sourceManager = new VideoSourceManager(liveContext, this, new VideoSourceConfig(), streamEngine, captureConfig);
        LiveEventDispatcher.listener = new LiveEventTarget(this);
        // A stream that awaits no lifecycle event is ready, with its pusher, at once; the others with the event.
        if (captureContext.lastEvent == LiveStreamEvent.DEFAULT) {
            startPush(null, false);
        }
    }

    /** Pushes to one URL on the engine handler; deferred waits until the stream is ready. */
    public void start(String url, boolean deferred) {
        HandlerUtils.post(handler, new StartTask(this, url, deferred));
    }

    public void start(List<String> urls, boolean deferred, boolean mirror, boolean silent) {
        HandlerUtils.post(handler, new StartUrlsRunnable(this, urls, deferred, mirror, silent));
    }

    public void enableMirror(boolean mirror) {
        HandlerUtils.post(handler, new EnableMirrorTask(this, mirror, null));
    }

    /** Makes the capture current: its frames go through a VideoCaptureSink on the capture's handler. */
    public VideoCaptureSink attachCapture(LiveStreamVideoCapture capture, boolean async) {
        VideoCaptureSink sink = new VideoCaptureSink(capture, null, capture.handler, async);
        capture.captureSink = sink;
        // The capture reads the session's push base (its avatar switch) like the rest of the frame path.
        capture.owner.config = liveContext.config;
        videoCapture = capture;
        liveContext.core.captureBase.videoCapture = capture;
        return sink;
    }

    /** A pipeline event that may be forwarded only once the current capture has received a texture. */
    public PipelineEvent createPipelineEvent(PipelineEventType type, int targetNodes) {
        PipelineEvent event = PipelineEvents.createEvent(type, targetNodes);
        if (event != null && videoCapture != null) {
            event.stateChecker = new PushStateChecker(videoCapture);
        }
        return event;
    }

    /** A new mixer input that reports to this engine. */
    public AudioMixerTrack createAudioTrack() {
        AudioMixerTrack track = new AudioMixerTrack(audioTrackRegistry);
        synchronized (trackLock) {
            tracks.add(track);
        }
        return track;
    }

    public void applyCaptureSize(int width, int height, int fps) {
        captureWidth = width;
        captureHeight = height;
        captureFps = fps;
    }

    public void applyStreamConfig(int width, int height, int fps, int bitrate, int encodeFps) {
        streamWidth = width;
        streamHeight = height;
        streamFps = fps;
        this.bitrate = bitrate;
        this.encodeFps = encodeFps;
    }

    public boolean isPushStarted() {
        return pushStarted;
    }

    public boolean isReleased() {
        return state.get() == STATE_RELEASED;
    }

    /** The awaited event came: the pusher is created and a deferred start pushes now. */
    public void notifyReady() {
        startPush(null, false);
    }

    /** The stream is ready: creates the pusher if needed and pushes to the pending URLs, if any. */
    public void startPush(PusherCallback callback, boolean restart) {
        ready = true;
        ensurePusher(callback, restart);
        String[] urls = pendingUrls;
        if (urls == null) {
            return;
        }
        pendingUrls = null;
        pusher.startWithUrls(urls, restart);
        pushStarted = true;
    }

    public void ensurePusher(PusherCallback callback, boolean restart) {
        if (pusher == null) {
            pusher = new StreamPusher();
            pusher.setEngine(liveContext);
        }
        if (callback != null) {
            pusher.setPusherCallback(callback);
        }
    }

    /** url or urls name the targets; a deferred start waits until the stream is ready. */
    public void startInternal(String url, List<String> urls, boolean deferred, boolean silent) {
        pendingUrls = url != null ? new String[]{url} : urls.toArray(new String[0]);
        if (deferred && !ready) {
            return;
        }
        startPush(null, false);
    }

    public void stop() {
        stopped.set(true);
        pendingUrls = null;
        pushStarted = false;
        if (pusher != null) {
            pusher.stopPush(false);
        }
    }

    public void release() {
        stop();
        state.set(STATE_RELEASED);
    }

    /** Pushes a texture into the capture's channel; -1 without one. */
    public int pushTexture(long nativeObj, int texture, int width, int height, float[] matrix, int mirrorType, boolean async) {
        LiveStreamVideoCapture capture = videoCapture;
        if (capture == null || !(capture.captureSink instanceof VideoPushChannel)) {
            return -1;
        }
        return ((VideoPushChannel) capture.captureSink).pushTexture(texture, false, width, height, texture, matrix,
                TimeUtils.nativeNanoTime() / 1000, null, TimeUtils.currentTimeMs(), 0);
    }

    /** Reports a pipeline event record, with the room fields, to roomInfoSink. */
    public void logEvent(JSONObject event) {
        if (event != null) {
            roomInfoAppender.report("ttlh_eventization_event", event);
        }
    }

    public boolean isExternalEffectMode() {
        return externalEffectMode;
    }

    public SharedPreferences getPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
