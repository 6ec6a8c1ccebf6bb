// Stand-in for the AdColony SDK's logger (the SDK is not served here).
// Logs "[module] message" under the tag "AdColony": level 2 error, 1 warning, else info.
package app.tracking;

import android.util.Log;

public class Logger {
    private static final String TAG = "AdColony";

    public static void log(int module, int level, String message, boolean trace) {
        String text = "[" + module + "] " + message;
        if (trace) {
            text = text + "\n" + Log.getStackTraceString(new Throwable());
        }
        if (level == 2) {
            Log.e(TAG, text);
        } else if (level == 1) {
            Log.w(TAG, text);
        } else {
            Log.i(TAG, text);
        }
    }
}
