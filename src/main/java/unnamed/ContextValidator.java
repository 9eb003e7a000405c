package unnamed;

import android.content.Context;

/** Checks that a context can reach its application. */
public final class ContextValidator {
    private ContextValidator() {
    }

    public static void validate(Context context) {
        if (context.getApplicationContext() == null) {
            throw new IllegalStateException("Context has no application");
        }
    }
}
