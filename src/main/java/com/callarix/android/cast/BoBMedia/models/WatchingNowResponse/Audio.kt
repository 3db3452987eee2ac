/*
 * Gson data holder pairing a JSON audio entry's integer id with its source string.
 */
package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import com.google.gson.annotations.SerializedName

data class Audio(
    @SerializedName("id") val id: Int,
    @SerializedName("source") val source: String
)
