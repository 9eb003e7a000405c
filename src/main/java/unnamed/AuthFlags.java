package unnamed;

/** Switches of the auth calls; client info is attached while enabled. */
public final class AuthFlags {
    public static final AuthFlags INSTANCE = new AuthFlags();
    public volatile boolean clientInfoEnabled = true;

    public FeatureFlag flags() {
        return () -> this.clientInfoEnabled;
    }
}
