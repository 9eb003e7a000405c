package unnamed;

/** Message form of a span's link; the link's target is the link itself, holding the url (bit 1). */
public final class LinkProto extends ProtoMessage implements TextLink, LinkTarget {
    public static final LinkProto DEFAULT_INSTANCE = new LinkProto();
    public int bitField;
    public String url = "";

    @Override
    public boolean hasTarget() {
        return hasUrl();
    }

    @Override
    public LinkTarget target() {
        return this;
    }

    @Override
    public boolean hasUrl() {
        return (this.bitField & 1) != 0;
    }

    @Override
    public String url() {
        return this.url;
    }
}
