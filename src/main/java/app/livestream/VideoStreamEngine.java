/*
 * Declares the engine side that video source managers and other components register with. It
 * offers listener setters for capture, screen, external sources, encoding, network and stats, plus
 * video sink and frame callback management, JSON config, and start, release, query and command
 * calls.
 */
package app.livestream;

import android.os.Bundle;

import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;

import org.json.JSONObject;

public interface VideoStreamEngine {
    /**
     * VideoSourceManager passes each camera manager's frame listener here when it creates one, and
     * it feeds the capture, screen and external setters below the same way.
     */
    void addCameraListener(CameraFrameListener listener);
    void addFrameCallback(FrameCallback callback);
    void addVideoSink(VideoSink sink);

    void applyConfigJson(JSONObject config);

    DataCallbackHolder getDataCallbackHolder();
    JSONObject getConfigJson();
    JSONObject getStatus();

    void removeFrameCallback(FrameCallback callback);
    void removeVideoSink(VideoSink sink);
    void setAudioEnabled(boolean enabled);
    void setCaptureListener(CaptureListener listener);
    void setEncoderListener(EncoderListener listener);
    void setExternalSource(ExternalSourceListener listener);
    /**
     * VideoSourceManager calls this with the target device type after creating and notifying the
     * managers.
     */
    void switchVideoCaptureDevice(int deviceType);
    void setMirror(boolean mirror);
    void setNetworkListener(NetworkListener listener);
    void setPlayerListener(PlayerListener listener);
    void setResolution(int width, int height, boolean landscape);
    void setRoomListener(RoomListener listener);
    void setScreenListener(ScreenCaptureListener listener);
    void setSceneDetector(TTLHSceneDetector detector);
    void setStreamListener(StreamEventListener listener);
    void setStatsListener(StatsListener listener);
    void setTimingListener(TimingListener listener);

    Bundle query(String param);
    void release();
    void sendCommand(Bundle param, LiveConfig config);
    void start();
}
