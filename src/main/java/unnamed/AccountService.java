package unnamed;

/** Loads the device's accounts. */
public interface AccountService {
    com.google.common.util.concurrent.ListenableFuture loadAccounts();
}
