/*
 * Writes the message body's "message" text to Logger at level 2 under its "module" value, with
 * false as the last flag.
 */
package app.tracking;

public final class ErrorLogHandler implements MessageHandler {
    @Override
    public void handle(Message message) {
        Logger.log(
                message.body.optInt("module"),
                2,
                message.body.optString("message"),
                false);
    }
}
