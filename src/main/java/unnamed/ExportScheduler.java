package unnamed;

import java.util.concurrent.Executor;

/** Runs exports in its scope (an Executor). */
public class ExportScheduler {
    public final Object scope;
    public final Runnable exporter;

    public ExportScheduler(Executor scope, Runnable exporter) {
        this.scope = scope;
        this.exporter = exporter;
    }
}
