package unnamed;

/** The key of the dispatcher element in a coroutine context. */
public final class InterceptorKeyHolder {
    public static final Object KEY = new Object();

    private InterceptorKeyHolder() {
    }
}
