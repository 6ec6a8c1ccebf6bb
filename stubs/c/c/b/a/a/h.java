// Stand-in for Google Play services' InterstitialAd (the real library is not served here).
// There is no ad network: the ad never fills by itself (a test sets loaded), showing only
// records it, and the host calls listener.a() to close it.
package c.c.b.a.a;

import android.content.Context;

public class h {

    public String adUnitId;
    public b_2 listener;
    public final Ad a = new Ad();

    public h(Context context) {
    }

    /**
     * Settable twice here; Google's InterstitialAd throws IllegalStateException on a second set.
     */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public static final class Ad {

        public d_2 request;
        public boolean loaded;
        public boolean shown;

        // Loads: records the request; nothing fills here.
        public void a(d_2 request) {
            this.request = request;
        }

        // Whether the ad is loaded.
        public boolean b() {
            return loaded;
        }

        // Shows the ad when it is loaded.
        public void c() {
            if (loaded) {
                shown = true;
                loaded = false;
            }
        }
    }
}
