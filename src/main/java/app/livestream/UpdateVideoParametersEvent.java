/*
 * Pipeline event describing new video sizes and rates for the effect, turbo and encode stages,
 * filled in by assigning its public fields after construction. Its generate and handle JSON
 * builders share one layout: base keys, the acting node, the action type, and an event_info object
 * holding only the fields that differ from FrameConstants.defaultValue, plus adapterParams when it
 * is non-null. toString prints the remaining fields whatever their value, but leaves out the two
 * turbo sizes.
 */
package app.livestream;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateVideoParametersEvent extends PipelineEvent {
    public final String eventName;
    public int effectInHeight;
    public int effectInWidth;
    /**
     * Null means there are no adapter parameters to report.
     */
    public TEBundle adapterParams;
    public int encodeHeight;
    public int encodeWidth;
    public int effectTurboHeight;
    public int encodeFps;
    public int effectTurboWidth;
    /**
     * Distinct from adapterParams; the JSON key videoAdapterParams and the toString label of the
     * same name both take adapterParams.
     */
    public String videoAdapterParams;

    public UpdateVideoParametersEvent(int sequenceNumber, PipelineEventType eventType, int nodeMask) {
        super(sequenceNumber, eventType, nodeMask);
        // Only eventName is set here; all numeric fields start at 0, so each stays out of the JSON
        // until it is assigned.
        eventName = "TTLHUpdateVideoParametersEvent";
    }

    @Override
    public final JSONObject buildGenerateJson(int actionNode) {
        JSONObject json = buildBaseJson();
        if (json != null) {
            try {
                json.put("event_action_node", PipelineEvents.nodeFlagsToString(actionNode));
                json.put("event_action_type", "event_generate");
                JSONObject eventInfo = new JSONObject();
                // Each size or rate is written only when nonzero, e.g. encodeWidth 720 with
                // encodeHeight left at 0 yields only encodeWidth:720.
                if (this.effectInWidth != FrameConstants.defaultValue) {
                    eventInfo.put("effectInWidth", this.effectInWidth);
                }
                if (this.effectInHeight != FrameConstants.defaultValue) {
                    eventInfo.put("effectInHeight", this.effectInHeight);
                }
                if (this.effectTurboWidth != FrameConstants.defaultValue) {
                    eventInfo.put("effectTurboWidth", this.effectTurboWidth);
                }
                if (this.effectTurboHeight != FrameConstants.defaultValue) {
                    eventInfo.put("effectTurboHeight", this.effectTurboHeight);
                }
                if (this.encodeWidth != FrameConstants.defaultValue) {
                    eventInfo.put("encodeWidth", this.encodeWidth);
                }
                if (this.encodeHeight != FrameConstants.defaultValue) {
                    eventInfo.put("encodeHeight", this.encodeHeight);
                }
                if (this.encodeFps != FrameConstants.defaultValue) {
                    eventInfo.put("encodeFps", this.encodeFps);
                }
                // adapterParams is the only field tested for null rather than for the zero
                // default.
                if (this.adapterParams != null) {
                    eventInfo.put("videoAdapterParams", this.adapterParams);
                }
                // event_type and extraInfo follow the optional fields and are handled as in the
                // base class.
                eventInfo.put("event_type", this.eventType);
                if (this.extraInfo != null) {
                    eventInfo.put("extraInfo", this.extraInfo);
                }
                json.put("event_info", eventInfo);
                return json;
            }
            catch (JSONException e) {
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
                if (this.effectInWidth != FrameConstants.defaultValue) {
                    eventInfo.put("effectInWidth", this.effectInWidth);
                }
                if (this.effectInHeight != FrameConstants.defaultValue) {
                    eventInfo.put("effectInHeight", this.effectInHeight);
                }
                if (this.effectTurboWidth != FrameConstants.defaultValue) {
                    eventInfo.put("effectTurboWidth", this.effectTurboWidth);
                }
                if (this.effectTurboHeight != FrameConstants.defaultValue) {
                    eventInfo.put("effectTurboHeight", this.effectTurboHeight);
                }
                if (this.encodeWidth != FrameConstants.defaultValue) {
                    eventInfo.put("encodeWidth", this.encodeWidth);
                }
                if (this.encodeHeight != FrameConstants.defaultValue) {
                    eventInfo.put("encodeHeight", this.encodeHeight);
                }
                if (this.encodeFps != FrameConstants.defaultValue) {
                    eventInfo.put("encodeFps", this.encodeFps);
                }
                if (this.adapterParams != null) {
                    eventInfo.put("videoAdapterParams", this.adapterParams);
                }
                eventInfo.put("event_type", this.eventType);
                if (this.extraInfo != null) {
                    eventInfo.put("extraInfo", this.extraInfo);
                }
                json.put("event_info", eventInfo);
                return json;
            }
            catch (JSONException e) {
                TryCatchGuardChecker.doCheck(e);
                HandlerUtils.logException(e);
                return json;
            }
        }
        return json;
    }

    @Override
    public final String toString() {
        // Zero fields appear here as 0 even though both JSON builders omit them.
        StringBuilder stringBuilder = StringBuilderPool.obtain();
        stringBuilder.append(this.eventName);
        stringBuilder.append(" sequenceNumber:");
        stringBuilder.append(this.sequenceNumber);
        stringBuilder.append(" eventType:");
        stringBuilder.append(this.eventType);
        stringBuilder.append(" nodeMask:");
        stringBuilder.append(PipelineEvents.nodeFlagsToString(this.nodeMask));
        stringBuilder.append(" effectInWidth:");
        stringBuilder.append(this.effectInWidth);
        stringBuilder.append(" effectInHeight:");
        stringBuilder.append(this.effectInHeight);
        // Labelled videoAdapterParams but prints adapterParams, matching the JSON key.
        stringBuilder.append(" videoAdapterParams:");
        stringBuilder.append(this.adapterParams);
        stringBuilder.append(" encodeWidth:");
        stringBuilder.append(this.encodeWidth);
        stringBuilder.append(" encodeHeight:");
        stringBuilder.append(this.encodeHeight);
        stringBuilder.append(" encodeFps:");
        stringBuilder.append(this.encodeFps);
        stringBuilder.append(" extraInfo:");
        stringBuilder.append(this.extraInfo);
        return StringBuilderPool.toStringAndRecycle(stringBuilder);
    }
}
