package unnamed;

/** The sync API: reads and listener registrations, each answered by a Task. */
public interface ApiClient {
    Task doRead(ApiCall call);

    ListenerHandle registerListener(RegistrationCallback callback, String name);

    Task doRegister(Object registration);
}
