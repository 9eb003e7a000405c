package unnamed;

/** Kind 16: matches the storage entry of the same name as the target. */
public class MatchPredicate {
    public final Object target;
    public final int kind;

    public MatchPredicate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public boolean test(Object value) {
        return ((StorageEntry) value).name.equals(((StorageEntry) this.target).name);
    }
}
