/*
 * Wraps a watching-now reply as a numeric result code, a result text and a ResultData body.
 */
package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import com.google.gson.annotations.SerializedName

data class WatchingNowResponse(
    @SerializedName("resultCode")
    val resultCode: Int,
    @SerializedName("resultData")
    val resultData: ResultData,
    @SerializedName("resultText")
    val resultText: String
)
