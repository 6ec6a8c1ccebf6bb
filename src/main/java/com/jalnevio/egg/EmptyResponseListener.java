package com.jalnevio.egg;

import c.b.b.q;

import org.json.JSONObject;

/**
 * Ignores the server's response.
 */
public final class EmptyResponseListener<T> implements q.b_2 {

    public static final EmptyResponseListener instance = new EmptyResponseListener<Object>();

    @Override
    public void a(Object response) {
        JSONObject res = (JSONObject) response;
    }

}
