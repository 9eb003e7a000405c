package unnamed;

import kotlin.UninitializedPropertyAccessException;

/** Fails on a late-set property read before it was set. */
public final class LateinitChecks {
    private LateinitChecks() {
    }

    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
