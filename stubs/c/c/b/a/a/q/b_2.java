// Stand-in for Google Play services' ads initialisation status (the real library is not served here).
// It carries nothing: there is no ad network here to report on.
package c.c.b.a.a.q;

public class b_2 {
}
