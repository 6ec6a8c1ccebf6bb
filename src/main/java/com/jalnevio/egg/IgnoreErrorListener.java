/*
 * Supplies one shared Volley error listener that drops every error, so a failed request ends
 * without any notice to the user.
 */
package com.jalnevio.egg;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores any error returned by the server.
 */
public final class IgnoreErrorListener implements Response.ErrorListener {

    public final static IgnoreErrorListener instance = new IgnoreErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {

    }

}
