package unnamed;

/** Hands the release notice to the audio track callback. */
public class IndexedTask implements Runnable {
    public final Object target;
    public final Object arg;

    public IndexedTask(Object target, Object arg, int kind, Object unused) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((AudioTrackCallback) this.target).onReleased((ReleaseNotice) this.arg);
    }
}
