package unnamed;

/** Takes ints. */
public interface IntConsumerSink {
    void accept(int value);
}
