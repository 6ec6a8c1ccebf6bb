package app.adapter;

import android.util.Log;
import android.widget.TextView;

import com.jalnevio.egg.MainActivity;
import com.jalnevio.egg.MainActivity.AuthResponseListener;

import d.m.b.g;

/**
 * Runs on the UI thread after a failed auth request; it stops the loader before showing the error.
 */
public final class ShowErrorRunnable implements Runnable  {
    public final AuthResponseListener host;
    public final Exception error;

    public ShowErrorRunnable(AuthResponseListener host, Exception error) {
        this.host = host;
        this.error = error;
    }
    @Override
    public final void run() {
        MainActivity.dismissLoader(host.mainActivity);
        TextView Status = (TextView) host.mainActivity.findCachedView(ViewIds.connexion);
        g.a((Object) Status, "connexion");
        Status.setText("Error please retry : E2");
        Log.e("EggApp", "Error main");
        Log.e("EggApp", error.toString());
        // Calls c() on the sign-in client after the failure is shown.
        host.mainActivity.getSignInClient().c();
    }
}
