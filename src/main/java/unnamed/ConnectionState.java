package unnamed;

/** The state of a tracked connection. */
public class ConnectionState {
}
