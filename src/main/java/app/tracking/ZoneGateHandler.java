/*
 * Hands each message to the router's dispatch step only when the router accepts it, and drops it
 * otherwise.
 */
package app.tracking;

public class ZoneGateHandler implements MessageHandler {
    public final MessageRouter router;

    public ZoneGateHandler(MessageRouter router) {
        this.router = router;
    }

    @Override
    public void handle(Message message) {
        if (router.accepts(message))
            router.dispatch(message);
    }
}
