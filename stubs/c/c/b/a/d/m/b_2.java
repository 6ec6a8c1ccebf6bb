// Stand-in for Google Play services' ApiException (the real library is not served here).
// It carries the failed Status; its message is the status code.
package c.c.b.a.d.m;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {

    public final Status a;

    public b_2(Status status) {
        super(String.valueOf(status.code));
        this.a = status;
    }
}
