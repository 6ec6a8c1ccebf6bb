// Stand-in for Google mediation's interstitial listener (the mediation SDK is not served here).
// Logs each ad event it receives under the tag "Mediation".
package c.c.b.a.h.a;

import android.util.Log;

import c.c.b.a.a.s.p;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public class ia implements p {
    private static final String TAG = "Mediation";

    public void a(MediationInterstitialAdapter adapter) {
        Log.i(TAG, "loaded " + adapter);
    }

    public void a(MediationInterstitialAdapter adapter, int errorCode) {
        Log.i(TAG, "failedToLoad " + adapter + " " + errorCode);
    }

    public void b(MediationInterstitialAdapter adapter) {
        Log.i(TAG, "opened " + adapter);
    }

    public void c(MediationInterstitialAdapter adapter) {
        Log.i(TAG, "closed " + adapter);
    }

    public void d(MediationInterstitialAdapter adapter) {
        Log.i(TAG, "leftApplication " + adapter);
    }

    public void e(MediationInterstitialAdapter adapter) {
        Log.i(TAG, "clicked " + adapter);
    }
}
