// Stand-in for the AdColony SDK's interstitial listener (the SDK is not served here).
// Every callback does nothing unless overridden.
package app.tracking;

public abstract class l {
    // Request filled.
    public void a(k ad) {
    }

    // In-app purchase event.
    public void a(k ad, String productId, int engagement) {
    }

    // Request not filled.
    public void a(c.a.a.p zone) {
    }

    // Opened.
    public void b(k ad) {
    }

    // Expiring.
    public void c(k ad) {
    }

    // Closed.
    public void d(k ad) {
    }

    // Clicked.
    public void e(k ad) {
    }

    // Left the application.
    public void f(k ad) {
    }
}
