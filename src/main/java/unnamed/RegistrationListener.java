package unnamed;

/** A listener added to a registration. */
public class RegistrationListener {
    public final Object arg;

    public RegistrationListener(Object arg) {
        this.arg = arg;
    }
}
