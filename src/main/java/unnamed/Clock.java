package unnamed;

/** Wall time and time since boot. */
public interface Clock {
    java.time.Instant now();

    long elapsedMillis();
}
