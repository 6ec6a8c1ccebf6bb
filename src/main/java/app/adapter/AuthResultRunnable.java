package app.adapter;

import android.widget.TextView;

import com.jalnevio.egg.AuthResponseListener;
import com.jalnevio.egg.R;

/**
 * Shows on the sign-in screen what the server answered: 0 signed in, 1 refused. A refusal signs
 * the account out, as the other failures do, so the sign-in button can start again.
 */
public final class AuthResultRunnable implements Runnable {
    public final int result;
    public final AuthResponseListener listener;

    public AuthResultRunnable(int result, AuthResponseListener listener) {
        this.result = result;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The label is looked up on every run, so the host's content view must already be set when
        // this runs.
        TextView connexion = (TextView) listener.host._$_findCachedViewById(R.id.connexion);
        // Any value but 0 counts as a refusal, not just 1.
        if (result == 0) {
            connexion.setText("Connected");
        } else {
            connexion.setText("Error please retry : E1");
            // Only the refusal path touches the sign-in client; success leaves it as is.
            listener.host.getSignInClient().c();
        }
    }
}
