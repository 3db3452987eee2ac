package com.callarix.android.cast.BoBMedia.models.PlayToResponse

import r9.c_2

/**
 * ResultData here is this package's own type, not a shared one.
 */
data class Response(
    @c_2("resultCode")
    val resultCode: Int,
    @c_2("resultData")
    val resultData: ResultData,
    @c_2("resultText")
    val resultText: String
)
