// Stand-in for the AdColony SDK's message handler interface (the SDK is not served here).
// Receives one message.
package app.tracking;

public interface MessageHandler {
    void handle(Message message);
}
