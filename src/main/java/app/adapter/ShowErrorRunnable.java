/*
 * Reports a sign-in error: hides the loader, shows the E2 retry message in the connexion label,
 * and logs the exception under the EggApp tag. It then calls c() on the host's sign-in client.
 */
package app.adapter;

import android.util.Log;
import android.widget.TextView;

import com.jalnevio.egg.MainActivity;
import com.jalnevio.egg.R;
import com.jalnevio.egg.AuthResponseListener;

import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorRunnable implements Runnable  {
    public final AuthResponseListener listener;
    public final Exception error;

    public ShowErrorRunnable(AuthResponseListener listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }
    @Override
    public final void run() {
        MainActivity.dismissLoader(listener.host);
        TextView connexion = (TextView) listener.host._$_findCachedViewById(R.id.connexion);
        // Throws if the host has no connexion view, so nothing after this runs.
        Intrinsics.checkNotNullExpressionValue(connexion, "connexion");
        connexion.setText("Error please retry : E2");
        Log.e("EggApp", "Error main");
        Log.e("EggApp", error.toString());
        listener.host.getSignInClient().c();
    }
}
