/*
 * Supplies one shared Volley success listener that casts the reply to JSONObject and discards it,
 * for requests whose answer is not needed.
 */
package com.jalnevio.egg;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Ignores the server's response.
 */
public final class EmptyResponseListener<T> implements Response.Listener {

    public static final EmptyResponseListener instance = new EmptyResponseListener<Object>();

    @Override
    public void onResponse(Object response) {
        JSONObject res = (JSONObject) response;
    }

}
