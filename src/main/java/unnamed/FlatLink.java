package unnamed;

/** Flat link and its target: each a one-slot table, the link holding the target, the target the url. */
public final class FlatLink extends FlatTable implements TextLink, LinkTarget {
    @Override
    public boolean hasTarget() {
        return has(0);
    }

    @Override
    public LinkTarget target() {
        return tableAt(0, new FlatLink());
    }

    @Override
    public boolean hasUrl() {
        return has(0);
    }

    @Override
    public String url() {
        return stringAt(0);
    }
}
