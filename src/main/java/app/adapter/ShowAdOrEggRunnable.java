/*
 * Opens the egg screen after the interstitial. If the interstitial's a.b() is true, a.c() is
 * called; otherwise a log line says it was not loaded and EggActivity starts at once. In every
 * run, a callback is then set on the interstitial whose a method starts EggActivity on the UI
 * thread.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;

import com.jalnevio.egg.EggActivity;
import com.jalnevio.egg.MainActivity;
import com.jalnevio.egg.AuthResponseListener;

public final class ShowAdOrEggRunnable implements Runnable {
    public final AuthResponseListener listener;

    public ShowAdOrEggRunnable(AuthResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        if (MainActivity.getInterstitialAd(listener.host).a.b()) {
            MainActivity.getInterstitialAd(listener.host).a.c();
        } else {
            Log.d("EggApp", "The interstitial wasn't loaded yet.");
            Intent gotoEgg = new Intent(listener.host, EggActivity.class);
            listener.host.startActivity(gotoEgg);
        }
        // The callback is set after the branch on each run, so it is set even when EggActivity was
        // already started directly.
        MainActivity.getInterstitialAd(listener.host).a(new c.c.b.a.a.b_2() {
            @Override
            public void a() {
                // The callback may run off the UI thread, so starting the activity is posted to
                // the host's UI thread.
                listener.host.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Intent gotoEgg = new Intent(listener.host, EggActivity.class);
                        listener.host.startActivity(gotoEgg);
                    }
                });
            }
        });
    }
}
