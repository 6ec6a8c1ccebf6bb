// Stand-in for the AdColony SDK's session (the SDK is not served here).
// Holds the session state, zone settings and the cache of loaded zones; logs loads under "ZoneSession".
package app.tracking;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import sdk.core.runtime.Sdk;

public class ZoneSession {
    public volatile boolean paused;
    public volatile boolean detached;
    public final Map<String, ZoneInfo> zoneInfos = new HashMap<>();

    private final Cache cache = new Cache();

    public Cache cache() {
        return cache;
    }

    public static final class Cache {
        public final Map<String, ZoneHolder> holders = new HashMap<>();

        public void load(String zoneId, ZoneCache cache, ZoneListener listener, ZoneCallback callback) {
            holders.put(zoneId, new ZoneHolder(new WebViewWrapper(Sdk.getContext())));
            Log.i("ZoneSession", "loaded " + zoneId);
        }
    }
}
