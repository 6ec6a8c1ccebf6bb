// Stand-in for the AdColony SDK's ZoneInfo, a zone's settings (the SDK is not served here).
// Holds nothing.
package app.tracking;

public class ZoneInfo {
}
