/*
 * On the thread that runs it, posts the action to the UI thread about every 200 ms until the
 * tracker's stopped flag turns true.
 */
package app.tracking;

public class PollingTask implements Runnable {
    public final ViewabilityTracker tracker;
    public final Runnable action;

    public PollingTask(ViewabilityTracker tracker, Runnable action) {
        this.tracker = tracker;
        this.action = action;
    }

    @Override
    public void run() {
        while (!this.tracker.stopped) {
            WebViewUtils.runOnUiThread(this.action);
            try {
                // An interrupt only cuts this pause short; the loop keeps going until stopped is
                // true, so interrupting the thread alone does not end it.
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                // do nothing here
            }
        }
    }
}
