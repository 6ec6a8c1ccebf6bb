// Stand-in for the AdColony SDK's web view helpers (the SDK is not served here).
// Posts work to the main thread and reads display density and web view size.
package app.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

public class WebViewUtils {
    public static void runOnUiThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static DisplayMetrics screenInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static double scale(DisplayMetrics metrics) {
        return metrics.density;
    }

    public static int pageX(WebViewWrapper webView) {
        return webView == null ? 0 : webView.getWidth();
    }

    public static int pageY(WebViewWrapper webView) {
        return webView == null ? 0 : webView.getHeight();
    }
}
