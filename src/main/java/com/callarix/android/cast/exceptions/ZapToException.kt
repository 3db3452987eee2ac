package com.callarix.android.cast.exceptions

import app.cast3.MediaInfo2

/**
 * Same fields as PlayToException; source and target may each be null.
 */
class ZapToException(code: Int, delay: Float,
                     val device:Any,
                     val source:MediaInfo2?,
                     val target: MediaInfo2?) : CastBaseException(code, delay)
