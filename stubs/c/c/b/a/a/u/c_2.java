// Stand-in for Google Play services' RewardedAdCallback (the real library is not served here).
// a(int) is told the ad failed to show, with an error code; a(a) that the user earned the
// reward; a() that the ad was closed.
package c.c.b.a.a.u;

public abstract class c_2 {
    public void a(int errorCode) {
    }

    public void a(a reward) {
    }

    public void a() {
    }
}
