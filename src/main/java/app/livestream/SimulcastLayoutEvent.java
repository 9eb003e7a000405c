/*
 * Pipeline event for a simulcast layout change. It adds the encoder configs and the performance
 * config to the base event's generate JSON.
 */
package app.livestream;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimulcastLayoutEvent extends PipelineEvent {
    public Object rtcVideoEncoderConfigs;
    public Object videoPerformanceConfig;

    public SimulcastLayoutEvent(int id, PipelineEventType type, int targetNodeFlags) {
        super(id, type, targetNodeFlags);
    }

    @Override
    public final JSONObject buildGenerateJson(int targetNodeFlags) {
        JSONObject json = super.buildGenerateJson(targetNodeFlags);
        // Each config is written as its toString text and left out when null. A JSONException is
        // logged and the JSON built so far is still returned.
        if (json != null) {
            try {
                if (this.rtcVideoEncoderConfigs != null) {
                    json.put("mRtcVideoEncoderConfigs", this.rtcVideoEncoderConfigs.toString());
                }
                if (this.videoPerformanceConfig != null) {
                    json.put("mVideoPerformanceConfig", this.videoPerformanceConfig.toString());
                }
            } catch (JSONException e) {
                TryCatchGuardChecker.doCheck(e);
                HandlerUtils.logException(e);
            }
        }
        return json;
    }
}
