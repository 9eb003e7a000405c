package unnamed;

/** Called when the registered flags change: restarts the process if its config requires (TaskRunnable kind 14). */
public class RegistrationCallback implements Runnable {
    public final ListenerRegistration registration;
    public final ProcessConfig processConfig;

    public RegistrationCallback(ListenerRegistration registration, ProcessConfig processConfig) {
        this.registration = registration;
        this.processConfig = processConfig;
    }

    @Override
    public void run() {
        new TaskRunnable(this.processConfig, 14).run();
    }
}
