package com.callarix.android.cast.exceptions

import app.cast3.MediaInfo2

/**
 * Source and target media are nullable, so handlers must check both.
 */
class PlayToException(code: Int, delay: Float,
                      val device:Any,
                      val source:MediaInfo2?,
                      val target: MediaInfo2?) : CastBaseException(code, delay)
