// Stand-in for the streaming SDK's push client: pushing to a server can't be had here, so it keeps what it is given.
package com.ss.ttlivestreamer.livestreamv2.pusher;

import app.livestream.EncoderConfig;
import app.livestream.LiveContext;
import app.livestream.LiveStreamPusher;
import app.livestream.NetworkStateListener;
import app.livestream.PushConfig;
import app.livestream.PusherCallback;
import app.livestream.PusherListener;
import app.livestream.PusherSession;
import app.livestream.PusherState;
import app.livestream.PusherStatusListener;

import com.ss.bytertc.engine.video.IVideoStrategyRunner;
import com.ss.lyrax.video.ILyraxVideoPlatformWrapper;
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats;
import com.ss.lyrax.video.LyraxVideoBitrateGearTableItem;
import com.ss.lyrax.video.LyraxVideoEncoderProfile;
import com.ss.pusher.core.params.ASRWordMuting;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StreamPusher implements LiveStreamPusher {
    public final PusherSession session = new PusherSession();
    public final PushConfig pushConfig = new PushConfig();
    public final Map<String, Object> parameters = new HashMap<>();
    public final List<Object[]> streamParams = new ArrayList<>();
    public final List<String> boundRooms = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    public final List<LyraxVideoBitrateGearTableItem> gearTable = new ArrayList<>();
    public final JSONObject stats = new JSONObject();
    public PusherState state = PusherState.IDLE;
    public List<String> urls = new ArrayList<>();
    public boolean mirrorEnabled;
    public boolean audioEnabled = true;
    public boolean loudnessEnabled;
    public int starts;
    public String sessionId;
    public String finalLog;
    public TEBundle extraInfo;
    public LiveContext engine;
    public PusherCallback callback;
    public PusherListener listener;
    public NetworkStateListener networkListener;
    public PusherStatusListener statusListener;
    public EncoderConfig encoderConfig;
    public ILyraxVideoPlatformWrapper videoSource;
    public IVideoStrategyRunner strategyRunner;
    public LyraxPreProcessVideoNodeStats externalStats;

    @Override public PusherSession getSession() { return session; }
    @Override public Object getExtra() { return extraInfo; }
    @Override public JSONObject getStatsJson() { return stats; }
    @Override public void updateExternalStats(LyraxPreProcessVideoNodeStats nodeStats) { externalStats = nodeStats; }
    @Override public void reportFinalLog(String eventCode) { finalLog = eventCode; }
    @Override public void setExtraInfo(TEBundle ext) { extraInfo = ext; }
    @Override public void setEngine(LiveContext liveContext) { engine = liveContext; }
    @Override public void setPusherCallback(PusherCallback cb) { callback = cb; }
    @Override public void setListener(PusherListener l) { listener = l; }
    @Override public void setNetworkListener(NetworkStateListener l) { networkListener = l; }
    @Override public void setStatusListener(PusherStatusListener l) { statusListener = l; }

    @Override
    public int setStreamParams(String url, Object urlParams, int paramIndex, boolean firstTime, boolean singleMode, int paramCount) {
        streamParams.add(new Object[]{url, urlParams, paramIndex, firstTime, singleMode, paramCount});
        return 0;
    }

    @Override public int configureEncoder(EncoderConfig config) { encoderConfig = config; return 0; }
    @Override public int calculateBitrate(int x, int y, int count) { return count > 0 ? x * y / count : 0; }
    @Override public void bindToRoom(String url) { boundRooms.add(url); }
    @Override public void unbindFromRoom(String url) { boundRooms.remove(url); }

    @Override
    public void setPushUrl(String url, boolean restart) {
        urls = new ArrayList<>(Arrays.asList(url));
        if (restart) {
            restart();
        }
    }

    @Override public void setVideoSource(ILyraxVideoPlatformWrapper source) { videoSource = source; }
    @Override public void setStrategyRunner(IVideoStrategyRunner runner) { strategyRunner = runner; }

    @Override
    public void startWithUrls(String[] urls, boolean restart) {
        this.urls = new ArrayList<>(Arrays.asList(urls));
        state = PusherState.PUSHING;
        starts++;
    }

    @Override public void restart() { state = PusherState.PUSHING; starts++; }
    @Override public void stopPush(boolean immediate) { state = PusherState.STOPPED; }
    @Override public void reset() { state = PusherState.IDLE; urls = new ArrayList<>(); parameters.clear(); }
    @Override public void setState(PusherState state, boolean update) { this.state = state; }
    @Override public void setMirrorEnabled(boolean enabled) { mirrorEnabled = enabled; }
    @Override public int setParameter(String key, Object value) { parameters.put(key, value); return 0; }
    @Override public void setSessionId(String id) { sessionId = id; }
    @Override public void setAudioEnabled(boolean enabled) { audioEnabled = enabled; }
    @Override public ASRWordMuting getWordMuting() { return null; }
    @Override public int enableCalculateAudioLoudness(boolean enabled) { loudnessEnabled = enabled; return 0; }
    @Override public PusherState getPusherState() { return state; }
    @Override public boolean isPushing() { return state == PusherState.PUSHING; }
    @Override public LyraxVideoEncoderProfile.VideoDegradeLevels getDegradeLevels() { return null; }
    @Override public void insertStandardLevel(int level, int index, int fps, int priority) { events.add("level " + level + "@" + index); }
    @Override public List<LyraxVideoBitrateGearTableItem> getVideoBitrateGearTable() { return gearTable; }
    @Override public int getInitialFps() { return encoderConfig != null ? encoderConfig.getEncodeFps() : 0; }
    @Override public String getEncodeChangeReason() { return "default"; }
    @Override public PushConfig getPushConfig() { return pushConfig; }
    @Override public void endStream() { state = PusherState.STOPPED; urls = new ArrayList<>(); }
    @Override public void logEvent(String category, String event, int result) { events.add(category + ":" + event + ":" + result); }
}
