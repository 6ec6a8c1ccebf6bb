// Stand-in for Google Play services' sign-in intent helpers (the real library is not served here).
// It builds the sign-in Intent and reads the result Intent; the host (a test or the start
// command) returns that result, as there is no Google account service here.
package c.c.b.a.b.a.d.d;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import c.c.b.a.b.a.d.c_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import java.io.Serializable;

public class i {

    public static final Logger a = new Logger();

    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putExtra("serverClientId", options.serverClientId);
        return intent;
    }

    // Reads a sign-in result: null when there is no data (a cancelled sign-in), else success with
    // the account in EXTRA_ACCOUNT, or Status.h with no account when that extra is missing.
    public static c_2 a(Intent data) {
        if (data == null) {
            return null;
        }
        Serializable extra = data.getSerializableExtra(EXTRA_ACCOUNT);
        if (extra instanceof GoogleSignInAccount) {
            return new c_2(Status.SUCCESS, (GoogleSignInAccount) extra);
        }
        return new c_2(Status.h, null);
    }

    public static final class Logger {
        public void a(String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}
