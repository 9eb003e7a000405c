package unnamed;

/** Process settings; restartRequired is a CachedSupplier of Boolean. */
public class ProcessConfig {
    public final Object restartRequired;

    public ProcessConfig(CachedSupplier restartRequired) {
        this.restartRequired = restartRequired;
    }
}
