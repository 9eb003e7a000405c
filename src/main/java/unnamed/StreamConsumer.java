package unnamed;

/** Takes a stream's values: 0 passes them to a stream, 1 ends it, 4 and 5 give states and events to a player. */
public class StreamConsumer {
    public final Object target;
    public final int kind;

    public StreamConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((EventStream) this.target).emit(value);
                return;
            case 1:
                ((EventStream) this.target).end();
                return;
            case 4:
                ((PlayerBinder) this.target).onState(value);
                return;
            default:
                ((PlayerBinder) this.target).onEvent(value);
        }
    }
}
