// Stand-in for the AdColony SDK's ad-view listener base (the SDK is not served here).
// An empty base class.
package app.tracking;

public class f {
}
