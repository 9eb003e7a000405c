/*
 * Returns the running process's name from the static platform call Application.getProcessName.
 */
package unnamed;

import android.app.Application;

/** About the running process. */
public final class ProcessInfo {
    private ProcessInfo() {
    }

    public static String currentProcessName() {
        return Application.getProcessName();
    }
}
