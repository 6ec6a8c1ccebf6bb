// Stand-in for Google Play services' GoogleSignInClient (the real library is not served here).
// It keeps the activity and options for the sign-in intent and records sign-out; there is no
// Google account service here.
package c.c.b.a.b.a.d;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class b_2 {

    public final Context a_4;
    public final GoogleSignInOptions c_4;
    public boolean signedOut;

    public b_2(Activity activity, GoogleSignInOptions options) {
        this.a_4 = activity;
        this.c_4 = options;
    }

    // Which sign-in implementation is available: 1 fallback, 2 Play services, 3 none.
    public int d() {
        return 2;
    }

    // Signs out.
    public void c() {
        // Only sets a flag; real sign-out clears the cached account.
        signedOut = true;
    }
}
