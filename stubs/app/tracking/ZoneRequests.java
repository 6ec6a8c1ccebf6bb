// Stand-in for the AdColony SDK's zone request gate (the SDK is not served here).
// Tells whether requests are allowed and logs unavailable or unfilled requests.
package app.tracking;

import android.util.Log;

public class ZoneRequests {
    public static volatile boolean blocked;

    public static boolean canRequest() {
        return !blocked;
    }

    public static void logUnavailable() {
        Logger.log(0, 1, "Ad request unavailable: the session is paused or detached", false);
    }

    public static void notifyUnfilled(ZoneCache cache, String zoneId) {
        Log.i("ZoneRequests", "unfilled " + zoneId);
    }
}
