// Stand-in for Google Play services' sign-in implementation switch map (the real library is not
// served here). It maps the client's d() value to the case in MainActivity.startSignIn.
package c.c.b.a.b.a.d;

public class i {
    public static final int[] a_4 = {1, 2, 3};
}
