package unnamed;

/** Maps accounts to package entries. */
public final class AccountPackageMapping {
    public static final LogTag LOG = new LogTag("AccountPackageMapping");

    private AccountPackageMapping() {
    }
}
