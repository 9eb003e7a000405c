package unnamed;

import android.webkit.WebView;

/** A web view that receives JSON through receiveDataJson. */
public class JsonWebViewHost {
    public final WebView webView;

    public JsonWebViewHost(WebView webView) {
        this.webView = webView;
    }
}
