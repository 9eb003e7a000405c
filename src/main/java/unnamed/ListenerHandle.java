package unnamed;

/** A listener registered with the API client. */
public class ListenerHandle {
}
