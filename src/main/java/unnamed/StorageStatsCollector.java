package unnamed;

import java.util.Random;

/** Collects storage reports. */
public class StorageStatsCollector {
    public static final int CONFIG_VERSION = 1;
    public final Random random;
    public final WallClock clock;

    public StorageStatsCollector(Random random, WallClock clock) {
        this.random = random;
        this.clock = clock;
    }
}
