package unnamed;

/** Finds the account an account representation stands for. */
public interface AccountResolver {
    ResolvedAccount resolve(com.google.android.libraries.notifications.platform.registration.AccountRepresentation representation) throws LookupException;
}
