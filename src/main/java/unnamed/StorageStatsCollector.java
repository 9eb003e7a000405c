/*
 * Holds the random source and the wall clock that a storage report collector draws on.
 */
package unnamed;

import java.util.Random;

/** Collects storage reports. */
public class StorageStatsCollector {
    public final Random random;
    public final WallClock clock;

    public StorageStatsCollector(Random random, WallClock clock) {
        this.random = random;
        this.clock = clock;
    }
}
