package unnamed;

import com.google.android.gms.common.Feature;

/** A listener registration for the API client; build checks that both operations are set. */
public class RegistrationBuilder {
    public ListenerHandle listener;
    public RegisterOperation register;
    public UnregisterOperation unregister;
    public Feature[] features;
    public boolean autoResolve;

    public RegistrationBuilder build() {
        if (this.register == null || this.unregister == null) {
            throw new IllegalStateException("Must set register and unregister operations");
        }
        return this;
    }
}
