/*
 * Adds a device reference, typed Any, to the base code and delay.
 */
package com.callarix.android.cast.exceptions

class HelloException(code: Int, delay: Float, val device:Any) : CastBaseException(code, delay)
