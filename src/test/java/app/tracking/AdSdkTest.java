/*
 * Checks the tracking and mediation parts one at a time, calling them as the SDK would and reading
 * what they write through Robolectric's ShadowLog, tag by tag. Log handlers and zone errors write
 * under the SDK tag, gates under MessageRouter and Viewability, unfilled zones under ZoneRequests
 * and the listener under Mediation. Viewability checks lay out real views in an activity and read
 * the tracker's lastPercent.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.adcolony.AdColonyInterstitialListener;
import ads.adcolony.AdColonyMediationRequest;

import c.c.b.a.h.a.ia;

import com.jirbo.adcolony.AdColonyAdapter;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sdk.core.runtime.Sdk;

/** The ad SDK's parts, driven as the SDK would drive them, on its stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private Application app;

    @Before
    public void configure() {
        app = RuntimeEnvironment.getApplication();
        Sdk.configure(app);
    }

    private static Message message(String json) throws Exception {
        return new Message(new JSONObject(json));
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void logHandlersLogTheMessageUnderItsModuleAtTheirLevel() throws Exception {
        Message message = message("{\"module\":7,\"message\":\"boom\"}");
        MessageHandler[] handlers = {new ErrorLogHandler(), new ErrorLogWithTraceHandler(),
                new WarningLogHandler(), new WarningLogWithTraceHandler()};
        int[] levels = {Log.ERROR, Log.ERROR, Log.WARN, Log.WARN};
        for (int i = 0; i < handlers.length; i++) {
            handlers[i].handle(message);
            // Each handler adds one line under the SDK tag, so entry i is the one handlers[i] just
            // wrote.
            ShadowLog.LogItem item = ShadowLog.getLogsForTag("AdColony").get(i);
            assertEquals(levels[i], item.type);
            assertTrue(item.msg.startsWith("[7] boom"));
            // Only the trace variants, at odd indexes, may put a newline after the module-prefixed
            // message.
            assertEquals(i % 2 == 1, item.msg.contains("\n"));
        }
    }

    @Test
    public void gateHandlersPassOnOnlyWhatTheirRouterOrTrackerAccepts() throws Exception {
        MessageRouter router = new MessageRouter(1);
        // The router accepts id 1 and the tracker accepts zone-1, so each gate first gets a
        // message it must drop, then one it must pass.
        MessageHandler[] gates = {new ClickGateHandler(router), new ImpressionGateHandler(router),
                new ZoneGateHandler(router), new ViewabilityGateHandler(new ViewabilityTracker(app, "zone-1"))};
        Message mine = message("{\"id\":1,\"zone\":\"zone-1\"}");
        for (MessageHandler gate : gates) {
            gate.handle(message("{\"id\":2,\"zone\":\"zone-2\"}"));
            gate.handle(mine);
        }
        // Each router gate logs a different router action for the matching message only; the
        // dropped message leaves no line.
        assertEquals(List.of("forward " + mine.body, "store " + mine.body, "dispatch " + mine.body), logs("MessageRouter"));
        assertEquals(List.of("record " + mine.body), logs("Viewability"));
    }

    @Test
    public void pollingTaskPostsItsActionUntilTheTrackerStops() throws Exception {
        ViewabilityTracker tracker = new ViewabilityTracker(app, "zone-p");
        AtomicInteger runs = new AtomicInteger();
        // The action just counts runs; it runs on the main looper, so the loop below must idle the
        // looper for the count to move.
        Thread poller = new Thread(new PollingTask(tracker, runs::incrementAndGet));
        long start = System.currentTimeMillis();
        poller.start();
        // Stops at three runs or five seconds, so a stuck poller fails the asserts instead of
        // hanging the test.
        while (runs.get() < 3 && System.currentTimeMillis() - start < 5000) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(runs.get() >= 3);
        // Three runs taking at least 400 ms shows the poller waits between posts rather than
        // posting in a tight loop.
        assertTrue(System.currentTimeMillis() - start >= 400);
        tracker.stopped = true;
        poller.join(1000);
        assertFalse(poller.isAlive());
    }

    @Test
    public void viewabilityCheckReportsTheVisibleShareOfTheParent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        FrameLayout parent = new FrameLayout(activity);
        View cover = new View(activity);
        ViewabilityTracker tracker = new ViewabilityTracker(activity, "zone-v");
        activity.setContentView(screen);
        // The 100 by 100 parent is added before the 100 by 50 cover, so the cover draws over its
        // top half.
        screen.addView(parent, new FrameLayout.LayoutParams(100, 100));
        screen.addView(cover, new FrameLayout.LayoutParams(100, 50));
        parent.addView(tracker, new FrameLayout.LayoutParams(0, 0));
        // With occlusion on, the covered half counts as hidden, giving 50 percent; with it off the
        // whole parent counts, 100.
        assertEquals(50f, check(tracker, true), 0.01f);
        assertEquals(100f, check(tracker, false), 0.01f);
        assertTrue(tracker.lastDensity > 0);

        cover.setVisibility(View.GONE);
        // With the cover gone, zero alpha, INVISIBLE and a 5000 px shift off screen each hide the
        // parent, and each must read 0.
        parent.setAlpha(0f);
        assertEquals(0f, check(tracker, true), 0.01f);
        parent.setAlpha(1f);
        parent.setVisibility(View.INVISIBLE);
        assertEquals(0f, check(tracker, true), 0.01f);
        parent.setVisibility(View.VISIBLE);
        parent.setTranslationX(5000);
        assertEquals(0f, check(tracker, true), 0.01f);
        parent.setTranslationX(0);
        // A WRAP_CONTENT height around the 0-high tracker leaves the parent 100 wide and 0 high,
        // which must read as fully visible.
        parent.setLayoutParams(new FrameLayout.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
        assertEquals(100f, check(tracker, true), 0.01f);
        assertEquals(0, parent.getHeight());

        parent.setVisibility(View.GONE);
        // Unlike the helper's start time of 1, a start time of now must leave lastPercent at the
        // previous 100, even though the parent is GONE.
        tracker.startTime = System.currentTimeMillis();
        new ViewabilityCheckTask(tracker, true).run();
        assertEquals(100f, tracker.lastPercent, 0.01f);

        parent.setVisibility(View.VISIBLE);
        parent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        assertEquals(0f, check(tracker, true), 0.01f);
    }

    /** Lays the screen out, then runs one check past the 200 ms throttle. */
    private static float check(ViewabilityTracker tracker, boolean occlusion) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tracker.startTime = 1;
        new ViewabilityCheckTask(tracker, occlusion).run();
        return tracker.lastPercent;
    }

    @Test
    public void zoneRefreshLoadsTheZoneOrOnlyReportsItUnfilledWhileUnavailable() {
        ZoneSession session = Sdk.getSession();
        // zone-r has an info entry, so its refresh caches it and logs nothing.
        session.zoneInfos.put("zone-r", new ZoneInfo());
        new ZoneRefreshTask(new ZoneCache(), "zone-r", null, null).run();
        assertTrue(session.cache().holders.containsKey("zone-r"));
        assertTrue(logs("ZoneRequests").isEmpty() && logs("AdColony").isEmpty());

        session.paused = true;
        // paused stops zone-p and blocked stops zone-b; either way the refresh only logs the zone
        // as unfilled and caches nothing.
        ZoneRequests.blocked = true;
        new ZoneRefreshTask(new ZoneCache(), "zone-p", null, null).run();
        session.paused = false;
        new ZoneRefreshTask(new ZoneCache(), "zone-b", null, null).run();
        // blocked is static, so it is cleared before the asserts, which could fail and leave it
        // set for later tests.
        ZoneRequests.blocked = false;
        assertEquals(List.of("unfilled zone-p", "unfilled zone-b"), logs("ZoneRequests"));
        assertFalse(session.cache().holders.containsKey("zone-p") || session.cache().holders.containsKey("zone-b"));

        // zone-x has no info entry: the refresh logs an error under the SDK tag and still caches
        // the zone.
        new ZoneRefreshTask(new ZoneCache(), "zone-x", null, null).run();
        assertTrue(logs("AdColony").get(1).contains("Zone info for zone-x doesn't exist"));
        assertTrue(session.cache().holders.containsKey("zone-x"));
    }

    @Test
    public void interstitialListenerForwardsAdColonyEventsToMediation() {
        AdColonyAdapter adapter = new AdColonyAdapter();
        AdColonyInterstitialListener listener = new AdColonyInterstitialListener(adapter, new ia());
        k ad = new k("zone-a");
        listener.a(ad);
        listener.b(ad);
        listener.d(ad);
        listener.e(ad);
        listener.f(ad);
        listener.a(ad, "coins", 1);
        assertSame(ad, adapter.ad);
        listener.a(new c.a.a.p("zone-a"));
        assertNull(adapter.ad);
        listener.c(ad);
        String[] events = {"loaded", "opened", "closed", "clicked", "leftApplication", "failedToLoad", "failedToLoad"};
        List<String> logged = logs("Mediation");
        assertEquals(events.length, logged.size());
        for (int i = 0; i < events.length; i++) {
            // Each line starts with its event and the adapter's string form, so it also shows
            // which adapter it was sent for.
            assertTrue(logged.get(i).startsWith(events[i] + " " + adapter));
        }
        assertTrue(logged.get(6).endsWith(" 3"));

        // With no adapter set, the same call must log nothing more.
        listener.adapter = null;
        listener.a(ad);
        assertEquals(events.length, logs("Mediation").size());

        c.c.b.a.a.s.j request = new c.c.b.a.a.s.j() { };
        AdColonyMediationRequest pair = new AdColonyMediationRequest(adapter, request);
        assertSame(adapter, pair.adapter);
        assertSame(request, pair.request);
    }
}
