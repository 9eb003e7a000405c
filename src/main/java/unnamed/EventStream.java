/*
 * Pushes each emitted value to the subscribed consumers, either right away on the emitting thread
 * or through a scheduler when one is set. end drops all consumers and turns later emit and
 * subscribe calls into no-ops. observeOn chains a new scheduled stream that a StreamConsumer on
 * this stream feeds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A stream of values pushed to its consumers, on its scheduler when it has one, until it ends. */
public class EventStream {
    private final List<StreamConsumer> consumers = new ArrayList<>();
    private StreamScheduler scheduler;
    private boolean ended;

    public void emit(Object value) {
        if (this.ended) {
            return;
        }
        if (this.scheduler == null) {
            deliver(value);
        } else {
            this.scheduler.execute(() -> deliver(value));
        }
    }

    private void deliver(Object value) {
        // Iterating over a copy lets a consumer subscribe or end the stream during delivery
        // without a ConcurrentModificationException.
        for (StreamConsumer consumer : new ArrayList<>(this.consumers)) {
            consumer.accept(value);
        }
    }

    public void end() {
        this.ended = true;
        this.consumers.clear();
    }

    public void subscribe(StreamConsumer consumer) {
        if (!this.ended) {
            this.consumers.add(consumer);
        }
    }

    public EventStream compose(UntilTransformer transformer) {
        return transformer.apply(this);
    }

    public EventStream observeOn(StreamScheduler scheduler) {
        EventStream out = new EventStream();
        out.scheduler = scheduler;
        subscribe(new StreamConsumer(out, 0));
        return out;
    }
}
