package unnamed;

import java.util.concurrent.ExecutorService;

/** The shared thread audio tracks are released on, and the count of releases pending on it. */
public final class AudioTrackReleaser {
    public static final Object LOCK = new Object();
    public static int pendingReleases;
    public static ExecutorService releaseExecutor;

    private AudioTrackReleaser() {
    }
}
