/*
 * Adds a device of any type and optional source and target media entries to the base exception.
 */
package com.callarix.android.cast.exceptions

import app.cast3.MediaEntryData

class PlayToException(code: Int, delay: Float,
                      val device:Any,
                      val source:MediaEntryData?,
                      val target: MediaEntryData?) : CastBaseException(code, delay)
