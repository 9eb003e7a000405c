package unnamed;

/** Binds two providers' streams on a scheduler. */
public interface StreamBinder {
    void bind(InstanceProvider first, InstanceProvider second, StreamScheduler scheduler);
}
