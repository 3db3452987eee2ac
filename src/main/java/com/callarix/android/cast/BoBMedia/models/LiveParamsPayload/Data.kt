/*
 * Gson maps a JSON data object's audio and subtitles fields into nullable strings.
 */
package com.callarix.android.cast.BoBMedia.models.LiveParamsPayload

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("audio")
    val audio: String?,
    @SerializedName("subtitles")
    val subtitles: String?
)
