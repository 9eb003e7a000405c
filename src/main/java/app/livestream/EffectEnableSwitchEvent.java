/*
 * A pipeline event carrying one on/off flag for effects, reported as JSON for the generate and
 * handle actions and as text through toString. Both JSON builders start from the base record of
 * PipelineEvent, add the acting node and action type, then nest an event_info object holding the
 * flag, the event type and any extraInfo. On a JSON error the exception is logged and the partly
 * filled object is still returned; a null base record yields null.
 */
package app.livestream;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;

import org.json.JSONException;
import org.json.JSONObject;

public final class EffectEnableSwitchEvent extends PipelineEvent {
    public boolean effectEnabled;
    public final String eventName;

    public EffectEnableSwitchEvent(int sequenceNumber, PipelineEventType pipelineEventType, int nodeMask) {
        super(sequenceNumber, pipelineEventType, nodeMask);
        // Used as the label in toString in place of the base class serializedName.
        this.eventName = "TTLHEffectEnableSwitchEvent";
        // New events default to effects enabled until the creator assigns the flag.
        this.effectEnabled = true;
    }

    @Override
    public final JSONObject buildGenerateJson(int actionNode) {
        JSONObject json = buildBaseJson();
        if (json != null) {
            try {
                json.put("event_action_node", PipelineEvents.nodeFlagsToString(actionNode));
                json.put("event_action_type", "event_generate");
                JSONObject eventInfo = new JSONObject();
                eventInfo.put("mEffectEnable", this.effectEnabled);
                eventInfo.put("event_type", this.eventType);
                if (this.extraInfo != null) {
                    eventInfo.put("extraInfo", this.extraInfo);
                }
                json.put("event_info", eventInfo);
                return json;
            } catch (JSONException e) {
                TryCatchGuardChecker.doCheck(e);
                HandlerUtils.logException(e);
                return json;
            }
        }
        return json;
    }

    @Override
    public final JSONObject buildHandleJson(int actionNode) {
        JSONObject json = buildBaseJson();
        if (json != null) {
            try {
                json.put("event_action_node", PipelineEvents.nodeFlagsToString(actionNode));
                json.put("event_action_type", "event_handle");
                JSONObject eventInfo = new JSONObject();
                eventInfo.put("mEffectEnable", this.effectEnabled);
                eventInfo.put("event_type", this.eventType);
                if (this.extraInfo != null) {
                    eventInfo.put("extraInfo", this.extraInfo);
                }
                json.put("event_info", eventInfo);
                return json;
            } catch (JSONException e) {
                TryCatchGuardChecker.doCheck(e);
                HandlerUtils.logException(e);
                return json;
            }
        }
        return json;
    }

    @Override
    public final String toString() {
        // The builder comes from a pool, and toStringAndRecycle both produces the string and hands
        // the builder back, so it is not touched after that call.
        StringBuilder stringBuilder = StringBuilderPool.obtain();
        stringBuilder.append(this.eventName);
        stringBuilder.append(" sequenceNumber:");
        stringBuilder.append(this.sequenceNumber);
        stringBuilder.append(" eventType:");
        stringBuilder.append(this.eventType);
        stringBuilder.append(" nodeMask:");
        stringBuilder.append(PipelineEvents.nodeFlagsToString(this.nodeMask));
        stringBuilder.append(" mEffectEnable:");
        stringBuilder.append(this.effectEnabled);
        return StringBuilderPool.toStringAndRecycle(stringBuilder);
    }
}
