package unnamed;

/** Takes published event batches. */
public interface BatchSink {
    void publish(EventBatch batch);
}
