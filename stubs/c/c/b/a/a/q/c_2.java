// Stand-in for Google Play services' ads initialisation listener (the real library is not served here).
// It is told the initialisation status once ads are initialised.
package c.c.b.a.a.q;

public interface c_2 {
    void a(b_2 status);
}
