package Y;

import app.livestream.EventQueueHolder;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

/** Runnable over an event queue and a frame whose body is chosen by id. */
public final class AsyncRenderRunnable implements Runnable {
    public final EventQueueHolder holder;
    public final VideoFrame frame;
    public final int id;

    public AsyncRenderRunnable(EventQueueHolder holder, VideoFrame frame, int id) {
        this.holder = holder;
        this.frame = frame;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 116) {
            // Async render: with events on, the queued events (the frame's own among them, unless an
            // earlier frame took them) ride on the frame in place of its own, then the queue is emptied.
            if (holder.eventsEnabled) {
                frame.clearSerializedEvents();
                frame.appendSerializedEvents(holder.pendingEvents);
                holder.pendingEvents.clear();
            }
            holder.renderer.renderFrame(frame);
        }
    }
}
