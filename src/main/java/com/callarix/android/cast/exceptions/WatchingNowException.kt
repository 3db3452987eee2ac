/*
 * Extends CastBaseException with only a device reference of type Any.
 */
package com.callarix.android.cast.exceptions

class WatchingNowException(code: Int, delay: Float, val device:Any) : CastBaseException(code, delay)
