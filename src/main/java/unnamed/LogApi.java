/*
 * Builds one Android log line. withCause and withInjectedLogSite set fields and return the same
 * builder for chaining. log() writes the site text and, when a cause is set, its stack trace on a
 * new line.
 */
package unnamed;

import android.util.Log;

/** One log line being built. */
public final class LogApi {
    private final String tag;
    private final int priority;
    private Throwable cause;
    private String site = "";

    LogApi(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public LogApi withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    public LogApi withInjectedLogSite(String className, String method, int line, String file) {
        this.site = className + "." + method + "(" + file + ":" + line + ")";
        return this;
    }

    public void log() {
        Log.println(this.priority, this.tag, this.site + (this.cause != null ? "\n" + Log.getStackTraceString(this.cause) : ""));
    }
}
