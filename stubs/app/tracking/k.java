// Stand-in for the AdColony SDK's interstitial ad (the SDK is not served here).
// Holds the zone id the ad belongs to.
package app.tracking;

public class k {
    public final String h;

    public k(String zoneId) {
        this.h = zoneId;
    }
}
