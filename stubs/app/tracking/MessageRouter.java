// Stand-in for the AdColony SDK's message router of one ad container (the SDK is not served here).
// Accepts messages carrying its id and logs what it does with them under the tag "MessageRouter".
package app.tracking;

import android.util.Log;

public class MessageRouter {
    private static final String TAG = "MessageRouter";

    public final int id;

    public MessageRouter(int id) {
        this.id = id;
    }

    public boolean accepts(Message m) {
        return m.body.optInt("id") == id;
    }

    public void forward(Message m) {
        Log.i(TAG, "forward " + m.body);
    }

    public void store(Message m) {
        Log.i(TAG, "store " + m.body);
    }

    public void dispatch(Message m) {
        Log.i(TAG, "dispatch " + m.body);
    }
}
