package com.callarix.android.cast.BoBMedia.models.SendKeyResponse

import r9.c_2

/**
 * Identical envelope fields; only this package's ResultData defines the payload.
 */
data class Response(
    @c_2("resultCode")
    val resultCode: Int,
    @c_2("resultData")
    val resultData: ResultData,
    @c_2("resultText")
    val resultText: String
)
