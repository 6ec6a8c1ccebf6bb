package com.jalnevio.egg

import c.c.b.a.a.q.b_2
import c.c.b.a.a.q.c_2

/**
 * Hiçbir işlem yapmayan boş dinleyici.
 */
object NoOpConsentListener : c_2 {

    override fun a(status: b_2) {
    }
}
