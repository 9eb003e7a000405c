package unnamed;

/** Tells the time. */
public interface WallClock {
    long currentTimeMillis();
}
