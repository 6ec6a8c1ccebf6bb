// Stand-in for the AdColony SDK's message (the SDK is not served here).
// Holds a JSON body.
package app.tracking;

import org.json.JSONObject;

public class Message {
    public final JSONObject body;

    public Message(JSONObject body) {
        this.body = body;
    }
}
