/*
 * Carries a code, a delay, an untyped device and nullable source and target media entries.
 */
package com.callarix.android.cast.exceptions

import app.cast3.MediaEntryData

class ZapToException(code: Int, delay: Float,
                     val device:Any,
                     val source:MediaEntryData?,
                     val target: MediaEntryData?) : CastBaseException(code, delay)
