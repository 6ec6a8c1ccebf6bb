// Stand-in for Google Play services' RewardedAdLoadCallback (the real library is not served here).
// a() is told the ad loaded, a(int) that it failed with an error code.
package c.c.b.a.a.u;

public abstract class d_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
