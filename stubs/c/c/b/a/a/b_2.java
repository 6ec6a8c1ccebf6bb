// Stand-in for Google Play services' AdListener (the real library is not served here).
// a() is called when the ad closes; the host calls it, as there is no ad network here.
package c.c.b.a.a;

public abstract class b_2 {
    public void a() {
    }
}
