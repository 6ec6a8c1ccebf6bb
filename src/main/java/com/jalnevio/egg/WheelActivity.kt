package com.jalnevio.egg

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The wheel screen, opened on top of the egg screen after each finished egg; back returns to it.
 */
class WheelActivity : AppCompatActivity() {

    /**
     * With no back override, back finishes this screen, as EggScreenTest checks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wheel)
    }
}
