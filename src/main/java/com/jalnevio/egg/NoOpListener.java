/*
 * Singleton callback whose one method ignores its argument and does nothing.
 */
package com.jalnevio.egg;

import c.c.b.a.a.q.b_2;
import c.c.b.a.a.q.c_2;

public final class NoOpListener implements c_2 {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void a(b_2 result) {
    }
}
