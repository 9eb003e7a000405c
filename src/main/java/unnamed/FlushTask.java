package unnamed;

/** Flushes something. */
public interface FlushTask {
    void flush();
}
