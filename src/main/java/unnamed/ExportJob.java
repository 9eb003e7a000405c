/*
 * Runnable that calls its scheduler's exporter; kind is kept in a field but run does not use it,
 * and the second constructor argument is discarded.
 */
package unnamed;

/** One export of a scheduler. */
public class ExportJob implements Runnable {
    private final ExportScheduler scheduler;
    public final int kind;

    public ExportJob(ExportScheduler scheduler, Object unused, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.scheduler.exporter.run();
    }
}
