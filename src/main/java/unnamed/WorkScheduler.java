package unnamed;

/** Schedules work and cancels it by id. */
public interface WorkScheduler {
    void cancel(String workSpecId);

    void schedule(WorkSettings settings);
}
