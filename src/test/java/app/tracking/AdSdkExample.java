/*
 * Drives each tracking and mediation part once in one Robolectric run with no asserts, so its
 * output is the log lines the parts write. It covers the two log handlers on one problem message
 * and the four gates on a matching and a non-matching id. It also runs a viewability poll for
 * about 600 ms, three zone refreshes (a known zone, a paused session and a zone with no info
 * entry) and the interstitial listener's callbacks.
 */
package app.tracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import ads.adcolony.AdColonyInterstitialListener;

import c.c.b.a.h.a.ia;

import com.jirbo.adcolony.AdColonyAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdk.core.runtime.Sdk;

/**
 * The README's example: plays the ad SDK's part once for each job of app/tracking and
 * ads/adcolony, and prints what the stand-ins log.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkExample {

    @Test
    public void run() throws Exception {
        // Sends every android.util.Log line to standard output, which is where this run shows its
        // results.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Sdk.configure(activity.getApplication());

        Message problem = new Message(new JSONObject().put("module", 3).put("message", "ad server unreachable"));
        new ErrorLogHandler().handle(problem);
        new WarningLogHandler().handle(problem);

        MessageRouter router = new MessageRouter(1);
        Message click = new Message(new JSONObject().put("id", 1).put("zone", "zone-1"));
        new ClickGateHandler(router).handle(click);
        new ImpressionGateHandler(router).handle(click);
        new ZoneGateHandler(router).handle(click);
        // Id 2 differs from the router's id 1, so this click passes nothing on.
        new ClickGateHandler(router).handle(new Message(new JSONObject().put("id", 2)));

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ViewabilityTracker tracker = new ViewabilityTracker(activity, "zone-1");
        container.addView(tracker, 0, 0);
        new ViewabilityGateHandler(tracker).handle(click);
        Thread poller = new Thread(new PollingTask(tracker, new ViewabilityCheckTask(tracker, true)));
        poller.start();
        // The poller posts its checks to the main looper, which Robolectric does not run by
        // itself, so the loop idles it every 20 ms for about 600 ms.
        for (long end = System.currentTimeMillis() + 600; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Setting stopped ends the poller's loop, and join waits for its thread to exit.
        tracker.stopped = true;
        poller.join();

        ZoneSession session = Sdk.getSession();
        session.zoneInfos.put("zone-1", new ZoneInfo());
        new ZoneRefreshTask(new ZoneCache(), "zone-1", null, null).run();
        session.paused = true;
        new ZoneRefreshTask(new ZoneCache(), "zone-1", null, null).run();
        session.paused = false;
        new ZoneRefreshTask(new ZoneCache(), "zone-2", null, null).run();

        AdColonyInterstitialListener listener = new AdColonyInterstitialListener(new AdColonyAdapter(), new ia());
        k ad = new k("zone-1");
        listener.a(ad);
        listener.b(ad);
        listener.e(ad);
        listener.d(ad);
        listener.c(ad);
    }
}
