// Stand-in for Google mediation's interstitial listener interface (the mediation SDK is not served here).
// An empty marker interface.
package c.c.b.a.a.s;

public interface p {
}
