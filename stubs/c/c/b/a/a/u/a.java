// Stand-in for Google Play services' RewardItem (the real library is not served here).
// a() gives the reward's amount.
package c.c.b.a.a.u;

public interface a {
    int a();
}
