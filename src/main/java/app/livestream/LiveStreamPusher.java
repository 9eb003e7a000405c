/*
 * Declares the contract for a stream pusher: reading session, stats and encoder information,
 * registering callbacks and listeners, configuring URLs, encoder and bitrate, and driving the push
 * lifecycle through start, restart, stop, reset and explicit state changes. Only signatures are
 * fixed here; what the int return codes mean and in which order listeners fire are not defined by
 * this interface.
 */
package app.livestream;

import com.ss.bytertc.engine.video.IVideoStrategyRunner;
import com.ss.lyrax.video.ILyraxVideoPlatformWrapper;
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats;
import com.ss.lyrax.video.LyraxVideoBitrateGearTableItem;
import com.ss.lyrax.video.LyraxVideoEncoderProfile;
import com.ss.pusher.core.params.ASRWordMuting;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.util.List;

import org.json.JSONObject;

public interface LiveStreamPusher {

    PusherSession getSession();
    Object getExtra();
    /**
     * Stats flow both ways: getStatsJson reads them out, while updateExternalStats feeds
     * pre-processing node stats in.
     */
    JSONObject getStatsJson();
    void updateExternalStats(LyraxPreProcessVideoNodeStats nodeStats);
    void reportFinalLog(String eventCode);
    void setExtraInfo(TEBundle ext);
    void setEngine(LiveContext liveContext);
    void setPusherCallback(PusherCallback cb);
    void setListener(PusherListener listener);
    void setNetworkListener(NetworkStateListener listener);
    void setStatusListener(PusherStatusListener listener);
    int setStreamParams(String url, Object urlParams, int paramIndex, boolean firstTime, boolean singleMode, int paramCount);
    int configureEncoder(EncoderConfig config);
    int calculateBitrate(int x, int y, int count);
    void bindToRoom(String url);
    void unbindFromRoom(String url);
    void setPushUrl(String url, boolean restart);
    void setVideoSource(ILyraxVideoPlatformWrapper source);
    void setStrategyRunner(IVideoStrategyRunner runner);
    /**
     * Takes several URLs at once, unlike setPushUrl, which takes one; both carry a restart flag.
     */
    void startWithUrls(String[] urls, boolean restart);
    void restart();
    void stopPush(boolean immediate);
    void reset();
    void setState(PusherState state, boolean update);
    /**
     * StartUrlsRunnable calls this with its mirror flag in live mode, just before the engine
     * starts pushing.
     */
    void setMirrorEnabled(boolean enabled);
    int setParameter(String key, Object value);
    void setSessionId(String id);
    void setAudioEnabled(boolean enabled);
    ASRWordMuting getWordMuting();
    int enableCalculateAudioLoudness(boolean enabled);
    PusherState getPusherState();
    boolean isPushing();
    LyraxVideoEncoderProfile.VideoDegradeLevels getDegradeLevels();
    void insertStandardLevel(int level, int index, int fps, int priority);
    List<LyraxVideoBitrateGearTableItem> getVideoBitrateGearTable();
    int getInitialFps();
    String getEncodeChangeReason();
    PushConfig getPushConfig();
    void endStream();
    void logEvent(String category, String event, int result);
}
