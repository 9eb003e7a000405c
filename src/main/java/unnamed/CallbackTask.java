package unnamed;

/** Tells an AccountFragment (kind 20) that its account is set up. */
public class CallbackTask implements Runnable {
    public final Object target;

    public CallbackTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((AccountFragment) this.target).ready = true;
    }
}
