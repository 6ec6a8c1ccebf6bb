/*
 * Relays interstitial ad callbacks from the ad SDK to a mediation listener. Each callback first
 * passes the ad object to the adapter's a method, then, for most callbacks, calls the matching
 * method on the listener with the adapter. All callbacks do nothing once the adapter is null.
 */
package ads.adcolony;

import app.tracking.k;
import app.tracking.l;

import c.c.b.a.a.s.p;
import c.c.b.a.h.a.ia;

import com.jirbo.adcolony.AdColonyAdapter;

public class AdColonyInterstitialListener extends l {
    /**
     * Every forwarding callback casts this to ia, so it must be an ia instance or the callback
     * throws ClassCastException.
     */
    public p listener;
    public AdColonyAdapter adapter;

    @Override
    public void c(k ad) {
        if (this.adapter != null) {
            this.adapter.a(ad);
            // Besides storing the ad, this callback passes the ad's h field and this listener to
            // c.a.a.a.a, and does not notify the mediation listener.
            c.a.a.a.a(ad.h, this);
        }
    }

    @Override
    public void f(k ad) {
        if (this.adapter != null) {
            this.adapter.a(ad);
            ((ia) listener).d(this.adapter);
        }
    }

    /**
     * Neither argument is checked; a null adapter turns every callback into a no-op.
     */
    public AdColonyInterstitialListener(AdColonyAdapter adapter, p listener) {
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void a(k ad) {
        if (this.adapter != null) {
            this.adapter.a(ad);
            ((ia) listener).a(this.adapter);
        }
    }

    /**
     * This overload only stores the ad; the event name and code are dropped and the listener is
     * not called.
     */
    @Override
    public void a(k ad, String eventName, int code) {
        if (this.adapter != null) {
            this.adapter.a(ad);
        }
    }

    /**
     * No ad comes with this callback, so the adapter's stored ad is cleared with null before the
     * listener gets the code 3.
     */
    @Override
    public void a(c.a.a.p zone) {
        if (this.adapter != null) {
            this.adapter.a(null);
            ((ia) listener).a(this.adapter, 3);
        }
    }

    @Override
    public void b(k ad) {
        if (this.adapter != null) {
            this.adapter.a(ad);
            ((ia) listener).b(this.adapter);
        }
    }

    @Override
    public void d(k ad) {
        if (this.adapter != null) {
            this.adapter.a(ad);
            ((ia) listener).c(this.adapter);
        }
    }

    @Override
    public void e(k ad) {
        if (this.adapter != null) {
            this.adapter.a(ad);
            ((ia) listener).e(this.adapter);
        }
    }
}
