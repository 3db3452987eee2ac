package com.callarix.android.cast.BoBMedia.models.ParamsResponse

import r9.c_2

/**
 * Same envelope as the other responses; ResultData comes from this package.
 */
data class Response(
    @c_2("resultCode")
    val resultCode: Int,
    @c_2("resultData")
    val resultData: ResultData,
    @c_2("resultText")
    val resultText: String
)
