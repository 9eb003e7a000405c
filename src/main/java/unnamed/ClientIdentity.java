package unnamed;

/** Names the client. */
public interface ClientIdentity {
    String clientName();
}
