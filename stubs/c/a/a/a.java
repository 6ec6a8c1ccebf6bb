// Stand-in for the AdColony SDK's entry point (the SDK is not served here).
// Requests an interstitial; with no ad network here, the request is reported unfilled at once.
package c.a.a;

import app.tracking.l;

public class a {
    public static void a(String zoneId, l listener) {
        listener.a(new p(zoneId));
    }
}
