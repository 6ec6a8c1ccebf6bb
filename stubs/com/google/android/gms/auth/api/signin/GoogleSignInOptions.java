// Stand-in for Google Play services' GoogleSignInOptions and its builder (the real library is not
// served here). It records the requested scopes, whether an id token is wanted, and the server
// client id.
package com.google.android.gms.auth.api.signin;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {

    // The email scope.
    public static final String l = "email";

    // Default sign-in: no scopes, no id token, no client id.
    public static final GoogleSignInOptions p =
            new GoogleSignInOptions(Collections.<String>emptySet(), false, null);

    public final Set<String> scopes;
    public final boolean idTokenRequested;
    public final String serverClientId;

    public GoogleSignInOptions(Set<String> scopes, boolean idTokenRequested, String serverClientId) {
        this.scopes = Collections.unmodifiableSet(new HashSet<>(scopes));
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
    }

    // Builder, started from existing options.
    public static final class a {

        // Scopes.
        public final Set<String> a;

        // Whether an id token is wanted.
        public boolean d;

        // Server client id.
        public String e;

        public a(GoogleSignInOptions from) {
            this.a = new HashSet<>(from.scopes);
            this.d = from.idTokenRequested;
            this.e = from.serverClientId;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(a, d, e);
        }
    }
}
