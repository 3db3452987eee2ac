package com.callarix.android.cast.BoBMedia.models.ZapToResponse

import r9.c_2

/**
 * Same three envelope fields; ResultData binds to this package's declaration.
 */
data class Response(
    @c_2("resultCode")
    val resultCode: Int,
    @c_2("resultData")
    val resultData: ResultData,
    @c_2("resultText")
    val resultText: String
)
