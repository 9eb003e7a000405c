package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the provider instance (a ProviderInstance) once it is made. */
public class ProviderHolder {
    public final AtomicReference instanceRef = new AtomicReference();
}
