/*
 * Lets the tracker record a message only when the tracker itself accepts it, and drops it
 * otherwise.
 */
package app.tracking;

public class ViewabilityGateHandler implements MessageHandler {
    public final ViewabilityTracker tracker;
    public ViewabilityGateHandler(ViewabilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void handle(Message message) {
        if (tracker.accepts(message))
            tracker.record(message);
    }
}
