/*
 * Builds pipeline events and moves them from a pending list onto a frame. Target nodes are
 * single-bit flags that can be ORed together. createEvent stamps each new event with an id from a
 * shared counter. flushEvents takes every allowed event out of the caller's list and attaches
 * those events to the frame.
 */
package app.livestream;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PipelineEvents {
    /**
     * incrementAndGet makes the first id 1 and keeps ids distinct across threads.
     */
    public static final AtomicInteger eventIdCounter = new AtomicInteger(0);
    public static final int NODE_CAPTURE = 1;
    public static final int NODE_VIDEO_ADAPTER = 2;
    public static final int NODE_EFFECT = 4;
    public static final int NODE_PUSHER_ENCODE = 8;
    public static final int NODE_RTC_ENCODE = 16;
    public static final int NODE_RESERVED = 32;

    /**
     * Names the set bits in a fixed order, joined with "|". For example, 5 gives
     * "CAPTURE_NODE|EFFECT_NODE" and 0 gives "". NODE_RESERVED is never printed.
     */
    public static String nodeFlagsToString(int flags) {
        String result = "";
        if ((flags & NODE_CAPTURE) != 0) {
            result = result + "CAPTURE_NODE";
        }
        if ((flags & NODE_VIDEO_ADAPTER) != 0) {
            if (result.length() > 0) {
                result = result + "|";
            }
            result += "VIDEO_ADAPTER_NODE";
        }
        if ((flags & NODE_EFFECT) != 0) {
            if (result.length() > 0) {
                result = result + "|";
            }
            result += "EFFECT_NODE";
        }
        if ((flags & NODE_PUSHER_ENCODE) != 0) {
            if (result.length() > 0) {
                result = result + "|";
            }
            result += "PUSHER_ENCODE_NODE";
        }
        if ((flags & NODE_RTC_ENCODE) != 0) {
            if (result.length() > 0) {
                result = result + "|";
            }
            result += "RTC_ENCODE_NODE";
        }
        return result;
    }

    public static PipelineEvent createEvent(PipelineEventType type, int targetNodes) {
        // The counter advances before the switch, so an unhandled type still uses up an id and
        // returns null.
        int eventId = eventIdCounter.incrementAndGet();
        switch (type) {
            case UpdateVideoParameters:
                return new UpdateVideoParametersEvent(eventId, PipelineEventType.UpdateVideoParameters, targetNodes);
            case SimulcastUpdateLayoutConfig:
                return new SimulcastLayoutEvent(eventId, PipelineEventType.SimulcastUpdateLayoutConfig, targetNodes);
            case EffectEnableSwitch:
                return new EffectEnableSwitchEvent(eventId, PipelineEventType.EffectEnableSwitch, targetNodes);
            default:
                return null;
        }
    }

    public static void flushEvents(VideoFrame frame, List<PipelineEvent> events, EventConsumer consumer) {
        // The frame's old serialized events are cleared even when nothing new is forwarded.
        frame.clearSerializedEvents();
        LinkedList toSerialize = new LinkedList<>();
        if (events != null && !events.isEmpty()) {
            Iterator<PipelineEvent> it = events.iterator();
            while (it.hasNext()) {
                PipelineEvent event = it.next();
                if (event.isAllowed()) {
                    toSerialize.add(event);
                    // Allowed events are removed from the caller's list. Events that are not
                    // allowed stay there for a later call.
                    it.remove();
                    if (consumer != null) {
                        // The deliver log always names the effect node, whatever nodes the event
                        // targets.
                        consumer.consume(event.buildDeliverJson(NODE_EFFECT));
                    }
                }
            }
        }
        if (!toSerialize.isEmpty()) {
            frame.appendSerializedEvents(toSerialize);
        }
    }
}
