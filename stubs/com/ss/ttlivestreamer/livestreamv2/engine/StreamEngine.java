// Stand-in for the streaming SDK's video engine: capturing and encoding can't be had here, so it keeps what it is given.
package com.ss.ttlivestreamer.livestreamv2.engine;

import android.os.Bundle;

import app.livestream.CameraFrameListener;
import app.livestream.CaptureListener;
import app.livestream.DataCallbackHolder;
import app.livestream.EncoderListener;
import app.livestream.ExternalSourceListener;
import app.livestream.FrameCallback;
import app.livestream.LiveConfig;
import app.livestream.NetworkListener;
import app.livestream.PlayerListener;
import app.livestream.RoomListener;
import app.livestream.ScreenCaptureListener;
import app.livestream.StatsListener;
import app.livestream.StreamEventListener;
import app.livestream.TimingListener;
import app.livestream.VideoStreamEngine;

import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StreamEngine implements VideoStreamEngine {
    public final List<CameraFrameListener> cameraListeners = new ArrayList<>();
    public final List<FrameCallback> frameCallbacks = new ArrayList<>();
    public final List<VideoSink> videoSinks = new ArrayList<>();
    public final List<Bundle> commands = new ArrayList<>();
    public JSONObject config = new JSONObject();
    public DataCallbackHolder dataCallbackHolder;
    public CaptureListener captureListener;
    public EncoderListener encoderListener;
    public ExternalSourceListener externalSource;
    public ScreenCaptureListener screenListener;
    public NetworkListener networkListener;
    public PlayerListener playerListener;
    public RoomListener roomListener;
    public StreamEventListener streamListener;
    public StatsListener statsListener;
    public TimingListener timingListener;
    public TTLHSceneDetector sceneDetector;
    public boolean audioEnabled = true;
    public boolean mirror;
    public boolean landscape;
    public boolean started;
    public boolean released;
    public int captureDevice;
    public int width;
    public int height;

    @Override public void addCameraListener(CameraFrameListener listener) { cameraListeners.add(listener); }
    @Override public void addFrameCallback(FrameCallback callback) { frameCallbacks.add(callback); }
    @Override public void addVideoSink(VideoSink sink) { videoSinks.add(sink); }
    @Override public void applyConfigJson(JSONObject config) { this.config = config; }
    @Override public DataCallbackHolder getDataCallbackHolder() { return dataCallbackHolder; }
    @Override public JSONObject getConfigJson() { return config; }

    @Override
    public JSONObject getStatus() {
        JSONObject status = new JSONObject();
        try {
            status.put("started", started).put("width", width).put("height", height).put("captureDevice", captureDevice);
        } catch (org.json.JSONException ignored) {
            // Only finite numbers and booleans are put.
        }
        return status;
    }

    @Override public void removeFrameCallback(FrameCallback callback) { frameCallbacks.remove(callback); }
    @Override public void removeVideoSink(VideoSink sink) { videoSinks.remove(sink); }
    @Override public void setAudioEnabled(boolean enabled) { audioEnabled = enabled; }
    @Override public void setCaptureListener(CaptureListener listener) { captureListener = listener; }
    @Override public void setEncoderListener(EncoderListener listener) { encoderListener = listener; }
    @Override public void setExternalSource(ExternalSourceListener listener) { externalSource = listener; }
    @Override public void switchVideoCaptureDevice(int deviceType) { captureDevice = deviceType; }
    @Override public void setMirror(boolean mirror) { this.mirror = mirror; }
    @Override public void setNetworkListener(NetworkListener listener) { networkListener = listener; }
    @Override public void setPlayerListener(PlayerListener listener) { playerListener = listener; }

    @Override
    public void setResolution(int width, int height, boolean landscape) {
        this.width = width;
        this.height = height;
        this.landscape = landscape;
    }

    @Override public void setRoomListener(RoomListener listener) { roomListener = listener; }
    @Override public void setScreenListener(ScreenCaptureListener listener) { screenListener = listener; }
    @Override public void setSceneDetector(TTLHSceneDetector detector) { sceneDetector = detector; }
    @Override public void setStreamListener(StreamEventListener listener) { streamListener = listener; }
    @Override public void setStatsListener(StatsListener listener) { statsListener = listener; }
    @Override public void setTimingListener(TimingListener listener) { timingListener = listener; }

    @Override
    public Bundle query(String param) {
        Bundle result = new Bundle();
        result.putString(param, config.optString(param, null));
        return result;
    }

    @Override public void release() { released = true; started = false; }
    @Override public void sendCommand(Bundle param, LiveConfig config) { commands.add(param); }
    @Override public void start() { started = true; }
}
