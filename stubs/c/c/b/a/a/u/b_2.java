// Stand-in for Google Play services' RewardedAd (the real library is not served here).
// There is no ad network: loading reports no fill at once, the ad is loaded only when a test
// sets loaded (and the reward it pays), and showing records it, pays the reward and closes it.
package c.c.b.a.a.u;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    public final Ad a = new Ad();

    public b_2(Context context, String adUnitId) {
    }

    public static final class Ad {

        public c.c.b.a.a.d_2 request;
        public boolean loaded;
        public boolean shown;
        public int reward;

        // Loads: records the request and reports no fill (error code 3).
        public void a(c.c.b.a.a.d_2 request, d_2 callback) {
            this.request = request;
            // Fails synchronously, even with loaded true; Google's loads report asynchronously.
            callback.a(3);
        }

        // Whether the ad is loaded.
        public boolean a() {
            return loaded;
        }

        // Shows the ad when it is loaded, as if watched to its end.
        public void a(Activity activity, c_2 callback) {
            if (loaded) {
                shown = true;
                loaded = false;
                callback.a(() -> reward);
                callback.a();
            }
        }
    }
}
