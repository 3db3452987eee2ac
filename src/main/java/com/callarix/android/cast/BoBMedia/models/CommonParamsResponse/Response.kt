package com.callarix.android.cast.BoBMedia.models.CommonParamsResponse

import r9.c_2

/**
 * Unimported ResultData resolves to this package's class, so payload shapes differ.
 */
data class Response(
    @c_2("resultCode")
    val resultCode: Int,
    @c_2("resultData")
    val resultData: ResultData,
    @c_2("resultText")
    val resultText: String
)
