// Stand-in for Google Play services' GoogleSignInAccount (the real library is not served here).
// It holds the signed-in email and id token; it is Serializable so a result Intent can carry it.
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/**
 * Serializable here; the real account class is Parcelable.
 */
public class GoogleSignInAccount implements Serializable {

    // Id token.
    public final String d;

    // Email.
    public final String e;

    public GoogleSignInAccount(String email, String idToken) {
        this.e = email;
        this.d = idToken;
    }
}
