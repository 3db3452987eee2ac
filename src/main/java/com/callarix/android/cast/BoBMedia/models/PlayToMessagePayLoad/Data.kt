package com.callarix.android.cast.BoBMedia.models.PlayToMessagePayLoad

import s9.c_2

/**
 * Play-to message data; only service is non-null, every other field may be null.
 */
data class Data(
    @c_2("service") val service: String,
    @c_2("contentID") val contentID: String?,
    @c_2("programID") val programID: String?,
    @c_2("serviceUID") val serviceUID: Int?,
    @c_2("forTrailer") val forTrailer: Boolean?,
    @c_2("resumeTime") val resumeTime: Int?,
    @c_2("audio") val audio: String?,
    @c_2("subtitles") val subtitles: String?


)
