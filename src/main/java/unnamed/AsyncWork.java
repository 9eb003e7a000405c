package unnamed;

/** Work that returns a future. */
public interface AsyncWork extends com.google.common.util.concurrent.AsyncCallable {
}
