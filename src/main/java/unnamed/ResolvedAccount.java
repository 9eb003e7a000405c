package unnamed;

/** An account found by an AccountResolver. */
public interface ResolvedAccount {
}
