package app.livestream;

/** Decides which throwables a guarded task swallows: exceptions are swallowed, errors propagate. */
public final class ExceptionFilter {
    private ExceptionFilter() {}

    public static boolean shouldSwallow(Throwable throwable) {
        return throwable instanceof Exception;
    }
}
