// Stand-in for Google Play services' banner AdView (the real library is not served here).
// It is a plain View for layouts; loading only records the request, as there is no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.c.b.a.a.d_2;

/**
 * A plain View, unlike the real AdView, a ViewGroup.
 */
public class AdView extends View {

    public d_2 request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Loads: records the request.
    public void a(d_2 request) {
        // Only stores the request; the real AdView fetches an ad.
        this.request = request;
    }
}
