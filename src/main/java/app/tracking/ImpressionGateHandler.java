/*
 * Hands each message to the router's store step only when the router accepts it, and drops it
 * otherwise.
 */
package app.tracking;

public class ImpressionGateHandler implements MessageHandler {
    public final MessageRouter router;

    public ImpressionGateHandler(MessageRouter router) {
        this.router = router;
    }

    @Override
    public void handle(Message message) {
        if (router.accepts(message))
            router.store(message);
    }
}
