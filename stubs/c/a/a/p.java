// Stand-in for the AdColony SDK's zone (the SDK is not served here).
// Holds a zone id.
package c.a.a;

public class p {
    public final String zoneId;

    public p(String zoneId) {
        this.zoneId = zoneId;
    }
}
