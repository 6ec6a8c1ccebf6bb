/*
 * Click handler that restarts the sign-in flow of the MainActivity it was built with, whichever
 * view was clicked.
 */
package app.adapter;

import android.view.View;

import com.jalnevio.egg.MainActivity;

public final class MainButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity.restartSignIn(activity);
    }
}
