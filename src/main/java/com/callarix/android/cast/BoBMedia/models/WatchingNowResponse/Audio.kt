package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import s9.c_2

/**
 * Both fields are non-null, so every Audio holds an id and a source.
 */
data class Audio(
    @c_2("id") val id: Int,
    @c_2("source") val source: String
)
