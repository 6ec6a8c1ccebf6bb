// Stand-in for Google Play services' preconditions and helpers (the real library is not served here).
// It checks arguments, builds the ApiException for a status, and "initialises" ads, which here
// means reporting a status to the listener at once.
package b.b.k;

import android.content.Context;

import com.google.android.gms.common.api.Status;

public final class v {

    // Initialises ads: there is nothing to initialise here, so the listener hears back at once.
    public static void a(Context context, c.c.b.a.a.q.c_2 listener) {
        // Called synchronously, inside the caller; Google's MobileAds reports only once
        // initialisation completes.
        listener.a(new c.c.b.a.a.q.b_2());
    }

    public static c.c.b.a.d.m.b_2 a(Status status) {
        return new c.c.b.a.d.m.b_2(status);
    }

    public static String c(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }

    public static void a(boolean ok, Object message) {
        if (!ok) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
