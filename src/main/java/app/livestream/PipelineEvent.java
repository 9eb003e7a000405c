/*
 * Base record for events that move between the nodes of a pipeline, stamped at construction with a
 * sequence number, type, node bitmask and wall-clock time. buildBaseJson makes the shared
 * top-level keys, and the three action builders (deliver, generate, handle) each add the acting
 * node, the action type and a nested event_info object. Subclasses override generate and handle to
 * add their own fields, while deliver is final and so shared unchanged. isAllowed lets an optional
 * AvailabilityChecker veto an event.
 */
package app.livestream;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;

import org.json.JSONException;
import org.json.JSONObject;

public class PipelineEvent {

    /**
     * Assigned after construction if at all; while it is null the event is always allowed.
     */
    public AvailabilityChecker stateChecker;
    public final PipelineEventType eventType;
    public final long eventTimestamp;
    public final String serializedName;
    public final int sequenceNumber;
    public final String extraInfo;
    /**
     * Bitmask of nodes, rendered as text by PipelineEvents.nodeFlagsToString; together with
     * stateChecker it is one of the two fields this class leaves non-final.
     */
    public int nodeMask;

    public PipelineEvent(int sequenceNumber, PipelineEventType eventType, int nodeMask) {
        this.serializedName = "TTLHSerializedEvent";
        this.sequenceNumber = sequenceNumber;
        this.eventType = eventType;
        this.nodeMask = nodeMask;
        this.extraInfo = null;
        // Wall-clock milliseconds at construction, reported as event_timestamp.
        this.eventTimestamp = System.currentTimeMillis();
    }

    public final boolean isAllowed() {
        return this.stateChecker != null ? this.stateChecker.isAvailable() : true;
    }

    /**
     * Returns null only if a put fails, and every action builder checks for that null and returns
     * it unchanged.
     */
    public final JSONObject buildBaseJson() {
        try {
            // event_type here is the value() of the type, while event_info later stores the
            // PipelineEventType object itself.
            return new JSONObject().put("event_key", "ttlh_eventization_event").put("event_type",
                    this.eventType.value()).put("event_sequence_number", this.sequenceNumber).put(
                            "event_timestamp", this.eventTimestamp);
        } catch (JSONException e) {
            TryCatchGuardChecker.doCheck(e);
            HandlerUtils.logException(e);
            return null;
        }
    }

    /**
     * Unlike the subclass overrides, the builders here fall through to a single return after the
     * catch, which gives the same outcome: the partly filled object on error.
     */
    public final JSONObject buildDeliverJson(int actionNode) {
        JSONObject json = buildBaseJson();
        if (json != null) {
            try {
                // actionNode is supplied by the caller and is kept apart from this event's own
                // nodeMask.
                json.put("event_action_node", PipelineEvents.nodeFlagsToString(actionNode));
                json.put("event_action_type", "event_deliver");
                JSONObject eventInfo = new JSONObject();
                eventInfo.put("event_type", this.eventType);
                if (this.extraInfo != null) {
                    eventInfo.put("extraInfo", this.extraInfo);
                }
                json.put("event_info", eventInfo);
            } catch (JSONException e) {
                TryCatchGuardChecker.doCheck(e);
                HandlerUtils.logException(e);
            }
        }
        return json;
    }

    /**
     * Overridden by subclasses that put their own fields into event_info.
     */
    public JSONObject buildGenerateJson(int actionNode) {
        JSONObject json = buildBaseJson();
        if (json != null) {
            try {
                json.put("event_action_node", PipelineEvents.nodeFlagsToString(actionNode));
                json.put("event_action_type", "event_generate");
                JSONObject eventInfo = new JSONObject();
                eventInfo.put("event_type", this.eventType);
                if (this.extraInfo != null) {
                    eventInfo.put("extraInfo", this.extraInfo);
                }
                json.put("event_info", eventInfo);
            } catch (JSONException e) {
                TryCatchGuardChecker.doCheck(e);
                HandlerUtils.logException(e);
            }
        }
        return json;
    }

    public JSONObject buildHandleJson(int actionNode) {
        JSONObject json = buildBaseJson();
        if (json != null) {
            try {
                json.put("event_action_node", PipelineEvents.nodeFlagsToString(actionNode));
                json.put("event_action_type", "event_handle");
                JSONObject eventInfo = new JSONObject();
                eventInfo.put("event_type", this.eventType);
                if (this.extraInfo != null) {
                    eventInfo.put("extraInfo", this.extraInfo);
                }
                json.put("event_info", eventInfo);
            } catch (JSONException e) {
                TryCatchGuardChecker.doCheck(e);
                HandlerUtils.logException(e);
            }
        }
        return json;
    }

    @Override
    public String toString() {
        // Uses serializedName as the label; the subclasses print their own eventName instead.
        StringBuilder stringBuilder = StringBuilderPool.obtain();
        stringBuilder.append(this.serializedName);
        stringBuilder.append(" sequenceNumber:");
        stringBuilder.append(this.sequenceNumber);
        stringBuilder.append(" eventType:");
        stringBuilder.append(this.eventType);
        stringBuilder.append(" nodeMask:");
        stringBuilder.append(PipelineEvents.nodeFlagsToString(this.nodeMask));
        stringBuilder.append(" extraInfo:");
        stringBuilder.append(this.extraInfo);
        return StringBuilderPool.toStringAndRecycle(stringBuilder);
    }
}
