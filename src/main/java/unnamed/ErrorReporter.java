/*
 * Receives error reports: either a detail message or a category with a thrown error, each with a
 * context, a message and arguments.
 */
package unnamed;

/** Takes error reports. */
public interface ErrorReporter {
    void report(ErrorDetail detail, ReportContext context, String message, Object[] args);

    void reportException(ErrorCategory category, ReportContext context, Throwable error, String message, Object[] args);
}
