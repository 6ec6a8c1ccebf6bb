package com.jalnevio.egg;

import c.b.b.q;
import c.b.b.v;

/**
 * Ignores any error returned by the server.
 */
public final class IgnoreErrorListener implements q.a {

    public final static IgnoreErrorListener instance = new IgnoreErrorListener();

    @Override
    public final void a(v error) {

    }

}
