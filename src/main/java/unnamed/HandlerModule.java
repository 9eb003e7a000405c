package unnamed;

/** Module that provides the holder's handler. */
public interface HandlerModule {
}
