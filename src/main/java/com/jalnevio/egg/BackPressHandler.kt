package com.jalnevio.egg

/**
 * Back on the egg screen does nothing: the player leaves it only through its buttons.
 */
object BackPressHandler {
    /**
     * Must stay empty: EggScreenTest expects back not to finish the egg screen.
     */
    fun handle() {
    }
}
