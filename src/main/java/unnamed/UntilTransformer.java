package unnamed;

/** Passes a stream on until the events stream emits; the kind is the consumer that ends it (1). */
public class UntilTransformer {
    public final Object events;
    public final int kind;

    public UntilTransformer(Object events, int kind) {
        this.events = events;
        this.kind = kind;
    }

    public EventStream apply(EventStream source) {
        EventStream out = new EventStream();
        source.subscribe(new StreamConsumer(out, 0));
        ((EventStream) this.events).subscribe(new StreamConsumer(out, this.kind));
        return out;
    }
}
