// Stand-in for the AdColony SDK's mediation adapter (the SDK is not served here).
// Records the adapter's current interstitial ad.
package com.jirbo.adcolony;

import app.tracking.k;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public class AdColonyAdapter implements MediationInterstitialAdapter {
    public k ad;

    public void a(k ad) {
        this.ad = ad;
    }
}
