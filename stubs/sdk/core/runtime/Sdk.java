// Stand-in for the AdColony SDK's runtime (the SDK is not served here).
// Holds the one session, the context and whether the host has configured the SDK.
package sdk.core.runtime;

import android.content.Context;

import app.tracking.ZoneSession;

public class Sdk {
    private static ZoneSession session;
    private static volatile Context context;
    private static volatile boolean initialized;

    public static synchronized ZoneSession getSession() {
        if (session == null) {
            session = new ZoneSession();
        }
        return session;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void configure(Context context) {
        Sdk.context = context;
        initialized = true;
    }
}
