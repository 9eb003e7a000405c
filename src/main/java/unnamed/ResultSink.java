package unnamed;

/** Takes result data. */
public interface ResultSink {
    void accept(ResultData data);
}
