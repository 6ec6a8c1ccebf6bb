// Stand-in for the AdColony SDK's ZoneCache, the receiver of an ad request (the SDK is not served here).
// Holds nothing.
package app.tracking;

public class ZoneCache {
}
