/*
 * Gson-mapped inner object of a play-to message, nested under the "data" key of PlayToPayload.
 */
package com.callarix.android.cast.BoBMedia.models.PlayToMessagePayLoad

import com.google.gson.annotations.SerializedName

/**
 * Only service is non-null; the other seven fields are nullable and may be left out.
 */
data class Data(
    @SerializedName("service") val service: String,
    @SerializedName("contentID") val contentID: String?,
    @SerializedName("programID") val programID: String?,
    @SerializedName("serviceUID") val serviceUID: Int?,
    @SerializedName("forTrailer") val forTrailer: Boolean?,
    @SerializedName("resumeTime") val resumeTime: Int?,
    @SerializedName("audio") val audio: String?,
    @SerializedName("subtitles") val subtitles: String?


)
