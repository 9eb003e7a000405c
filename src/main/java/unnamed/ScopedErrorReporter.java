/*
 * Binds a report context so callers pass only the detail, message and args. report forwards them,
 * with that context, to ErrorReporter.report.
 */
package unnamed;

/** Reports through an ErrorReporter, always with the same source and context. */
public final class ScopedErrorReporter {
    public final ReportSource source;
    public final ErrorReporter reporter;
    public final ReportContext context;

    public ScopedErrorReporter(ReportSource source, ErrorReporter reporter, ReportContext context) {
        this.source = source;
        this.reporter = reporter;
        this.context = context;
    }

    /**
     * args is passed through as given, with no copying or formatting here.
     */
    public void report(ErrorDetail detail, String message, Object[] args) {
        this.reporter.report(detail, this.context, message, args);
    }
}
