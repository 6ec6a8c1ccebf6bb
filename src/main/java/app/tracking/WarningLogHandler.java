/*
 * Writes the body's "message" text to Logger at level 1 under its "module" value, with false as
 * the last flag.
 */
package app.tracking;

public final class WarningLogHandler implements MessageHandler {
    @Override
    public void handle(Message message) {
        Logger.log(
                message.body.optInt("module"),
                1,
                message.body.optString("message"),
                false);
    }
}
