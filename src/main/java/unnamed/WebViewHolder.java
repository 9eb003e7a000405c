package unnamed;

/** Holds the JavaScript bridge (a JavascriptBridge) of a web view. */
public class WebViewHolder {
    public final Object bridge;

    public WebViewHolder(Object bridge) {
        this.bridge = bridge;
    }
}
