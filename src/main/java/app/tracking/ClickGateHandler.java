/*
 * Hands each message to the router's forward step only when the router accepts it, and drops it
 * otherwise.
 */
package app.tracking;

public class ClickGateHandler implements MessageHandler {
    public final MessageRouter router;

    public ClickGateHandler(MessageRouter router) {
        this.router = router;
    }

    @Override
    public void handle(Message message) {
        if (router.accepts(message))
            router.forward(message);
    }
}
