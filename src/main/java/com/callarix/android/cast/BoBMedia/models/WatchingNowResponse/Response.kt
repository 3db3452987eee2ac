/*
 * Holds the JSON reply envelope: a numeric result code, result text, and this package's own
 * ResultData payload.
 */
package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds each JSON key explicitly, so renaming a property leaves Gson parsing
 * unchanged.
 */
data class Response(
    @SerializedName("resultCode")
    val resultCode: Int,
    @SerializedName("resultData")
    val resultData: ResultData,
    @SerializedName("resultText")
    val resultText: String
)
