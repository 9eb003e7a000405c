package unnamed;

/** Consent sources rank by number: the lower one wins. */
public final class ConsentSources {
    private ConsentSources() {
    }

    public static boolean hasPrecedence(int proposed, int stored) {
        return proposed <= stored;
    }
}
