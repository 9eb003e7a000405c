package unnamed;

/** The binder side of a media browser service; owner is the BrowserServiceBase. */
public class BrowserServiceStub {
    public final Object owner;

    public BrowserServiceStub(Object owner) {
        this.owner = owner;
    }
}
