// Stand-in for Google Play services' Status (the real library is not served here).
// It holds a result code: 0 or below is success.
package com.google.android.gms.common.api;

public final class Status {

    public static final Status SUCCESS = new Status(0);

    // Internal error: used when the sign-in returned no result.
    public static final Status h = new Status(8);

    public final int code;

    public Status(int code) {
        this.code = code;
    }

    // Whether this status is a success.
    public boolean b() {
        return code <= 0;
    }
}
