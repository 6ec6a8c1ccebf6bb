// Stand-in for Google Play services' GoogleSignInResult (the real library is not served here).
// It holds the sign-in status and the account, if any.
package c.c.b.a.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class c_2 {

    public final Status b;
    public final GoogleSignInAccount c;

    public c_2(Status status, GoogleSignInAccount account) {
        this.b = status;
        this.c = account;
    }
}
