/*
 * Adds the device and the key string to the base code and delay.
 */
package com.callarix.android.cast.exceptions

class SendKeyException(code: Int, delay: Float,
                       val device:Any,
                       val key:String) : CastBaseException(code, delay)
