// Stand-in for the AdColony SDK's viewability tracker view (the SDK is not served here).
// A view placed inside the ad's container; holds the last measured state and logs changes
// under the tag "Viewability".
package app.tracking;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ViewabilityTracker extends View {
    private static final String TAG = "Viewability";

    public volatile boolean stopped;
    public long startTime;
    public final String zoneId;
    public int lastWidth;
    public int lastHeight;
    public float lastPercent;
    public double lastDensity;

    public ViewabilityTracker(Context context, String zoneId) {
        super(context);
        this.zoneId = zoneId;
    }

    public void onSizeChanged(int width, int height, WebViewWrapper webView) {
        Log.i(TAG, "size " + width + "x" + height);
    }

    public void onPercentChanged(float percent, double density) {
        Log.i(TAG, "percent " + percent + " density " + density);
    }

    public boolean accepts(Message m) {
        return zoneId.equals(m.body.optString("zone"));
    }

    public void record(Message m) {
        Log.i(TAG, "record " + m.body);
    }
}
