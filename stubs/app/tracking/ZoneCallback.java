// Stand-in for the AdColony SDK's ZoneCallback interface (the SDK is not served here).
// An empty interface passed through to a zone load.
package app.tracking;

public interface ZoneCallback {
}
