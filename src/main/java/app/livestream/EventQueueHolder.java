package app.livestream;

import android.os.Handler;

import java.util.LinkedList;
import java.util.List;

/** Async render queue: the handler that renders frames and the events waiting for it. */
public final class EventQueueHolder {
    public final Handler handler;
    public final CaptureContext2 renderer;
    public boolean eventsEnabled = true;
    public final List<PipelineEvent> pendingEvents = new LinkedList<>();

    public EventQueueHolder(Handler handler, CaptureContext2 renderer) {
        this.handler = handler;
        this.renderer = renderer;
    }
}
