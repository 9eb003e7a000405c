package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Releases audio tracks on a shared thread, which is shut down once no release is pending. */
public final class AudioTrackReleaser {
    public static final Object LOCK = new Object();
    public static int pendingReleases;
    public static ExecutorService releaseExecutor;

    private AudioTrackReleaser() {
    }

    public static void release(AudioTrack track, Handler handler, AudioTrackCallback callback, ReleaseNotice notice) {
        synchronized (LOCK) {
            if (releaseExecutor == null) {
                releaseExecutor = Executors.newSingleThreadExecutor();
            }
            pendingReleases++;
            releaseExecutor.execute(new SwitchRunnable(track, callback, handler, notice, 13));
        }
    }
}
