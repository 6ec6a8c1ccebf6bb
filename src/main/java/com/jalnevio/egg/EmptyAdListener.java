/*
 * Supplies one shared listener whose single callback ignores the status it receives.
 */
package com.jalnevio.egg;

import c.c.b.a.a.q.b_2;
import c.c.b.a.a.q.c_2;

/**
 * Dummy listener which does nothing.
 */
public final class EmptyAdListener implements c_2 {

    public static final EmptyAdListener instance = new EmptyAdListener();

    @Override
    public final void a(b_2 status) {
    }

}
