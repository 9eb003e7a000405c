package unnamed;

/** Why a value is refreshed. */
public class RefreshReason {
    public final String name;

    public RefreshReason(String name) {
        this.name = name;
    }
}
