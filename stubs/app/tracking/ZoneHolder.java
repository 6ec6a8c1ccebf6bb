// Stand-in for the AdColony SDK's loaded zone holder (the SDK is not served here).
// Holds the web view of a loaded zone.
package app.tracking;

public class ZoneHolder {
    private final WebViewWrapper webView;

    public ZoneHolder(WebViewWrapper webView) {
        this.webView = webView;
    }

    public WebViewWrapper getWebView() {
        return webView;
    }
}
