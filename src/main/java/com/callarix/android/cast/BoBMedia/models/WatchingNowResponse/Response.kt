package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import r9.c_2

/**
 * The payload type is whichever ResultData this package declares.
 */
data class Response(
    @c_2("resultCode")
    val resultCode: Int,
    @c_2("resultData")
    val resultData: ResultData,
    @c_2("resultText")
    val resultText: String
)
