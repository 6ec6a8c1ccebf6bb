/*
 * Runs one load of a zone through the session cache, after checking whether the session may make
 * requests at all. A paused or detached session, or one that cannot request once the SDK is
 * initialized, gets an unfilled notice for the zone cache and no load. Otherwise the stored cache,
 * listener and callback are passed to the session cache's load.
 */
package app.tracking;

import sdk.core.runtime.Sdk;

public final class ZoneRefreshTask implements Runnable {
    public final ZoneCache zoneCache;
    public final String zoneId;
    public final ZoneListener listener;
    public final ZoneCallback callback;

    public ZoneRefreshTask(
            ZoneCache zoneCache,
            String zoneId,
            ZoneListener listener,
            ZoneCallback callback
    ) {
        this.zoneCache = zoneCache;
        this.zoneId = zoneId;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A paused or detached session reports the zone unfilled and loads nothing.
        ZoneSession session = Sdk.getSession();
        if (session.paused || session.detached) {
            ZoneRequests.logUnavailable();
            ZoneRequests.notifyUnfilled(this.zoneCache, this.zoneId);
            return;
        }

        // Before the SDK is initialized, a false canRequest does not stop the task, and the load
        // goes ahead.
        if (!ZoneRequests.canRequest() && Sdk.isInitialized()) {
            ZoneRequests.notifyUnfilled(this.zoneCache, this.zoneId);
            return;
        }

        ZoneInfo zoneInfo = session.zoneInfos.get(this.zoneId);
        // A missing zone info is only logged at NOTICE level, and the load below runs anyway.
        if(zoneInfo == null) {
            LogLevel level = LogLevel.NOTICE;
            Logger.log(0, level.level, "Zone info for " + this.zoneId + " doesn't exist in hashmap", level.withTrace);
        }
        session.cache().load(this.zoneId, this.zoneCache, this.listener, this.callback);
    }
}
