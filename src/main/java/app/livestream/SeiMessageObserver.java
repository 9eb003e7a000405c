/*
 * Turns each SEI callback from the audio device module into a call on the engine's pusher, packing
 * the two source values into a JSON parameter. The call is skipped when there is no pusher or the
 * engine is released.
 */
package app.livestream;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

import org.json.JSONObject;

/** PusherSeiObserver implementation that forwards SEI data to the pusher. */
public final class SeiMessageObserver implements AudioDeviceModule.PusherSeiObserver {

    public final EffectEngine engine;
    public final CaptureContext context;

    public SeiMessageObserver(EffectEngine engine, CaptureContext context) {
        this.engine = engine;
        this.context = context;
    }

    @Override
    public final void onPusherSeiCallBack(String sei, String sourceLuft, String sourcePeak) {
        // The pusher is read once into a local, so the later calls use the same object even if the
        // field changes meanwhile.
        LiveStreamPusher pusher = engine.pusher;
        if (pusher == null) {
            return;
        }
        if (engine.isReleased()) {
            return;
        }

        try {
            JSONObject param = new JSONObject();
            param.put("sourceLuft", sourceLuft);
            param.put("sourcePeak", sourcePeak);

            // When useParameter is set, setParameter is used. Otherwise setStreamParams gets the
            // same key and JSON plus the fixed arguments 1, true, true and 0.
            if (context.useParameter) {
                pusher.setParameter(sei, param);
            } else {
                pusher.setStreamParams(sei, param, 1, true, true, 0);
            }
        } catch (Exception e) {
            // JSON or pusher exceptions are swallowed after the guard check, with a warning logged
            // only when SeiLogger is enabled.
            TryCatchGuardChecker.doCheck(e);
            if (SeiLogger.isEnabled()) {
                SeiLogger.warn("Pusher sendSeiMessage Json Error!");
            }
        }
    }
}
