// Stand-in for Google mediation's interstitial adapter interface (the mediation SDK is not served here).
// An empty marker interface.
package com.google.android.gms.ads.mediation;

/**
 * Empty, unlike the real interface, which declares request and show methods.
 */
public interface MediationInterstitialAdapter {
}
