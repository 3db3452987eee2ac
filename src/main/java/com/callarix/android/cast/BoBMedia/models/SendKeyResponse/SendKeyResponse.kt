package com.callarix.android.cast.BoBMedia.models.SendKeyResponse

import s9.c_2

/**
 * Top-level send-key reply. Code, data and text are all required.
 */
data class SendKeyResponse(
    @c_2("resultCode")
    val resultCode: Int,
    @c_2("resultData")
    val resultData: ResultData,
    @c_2("resultText")
    val resultText: String
)
