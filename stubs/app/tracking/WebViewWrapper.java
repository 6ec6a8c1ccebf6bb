// Stand-in for the AdColony SDK's ad web view (the SDK is not served here).
// A plain WebView.
package app.tracking;

import android.content.Context;
import android.webkit.WebView;

public class WebViewWrapper extends WebView {
    public WebViewWrapper(Context context) {
        super(context);
    }
}
