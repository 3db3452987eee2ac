package com.callarix.android.cast.BoBMedia.models.PlayToResponse

import s9.c_2

/**
 * Reply to a play-to message; all three fields are declared non-null.
 */
data class PlayToResponse (
    @c_2("resultCode") val resultCode: Int,
    @c_2("resultData") val resultData: ResultData,
    @c_2("resultText") val resultText: String
)
