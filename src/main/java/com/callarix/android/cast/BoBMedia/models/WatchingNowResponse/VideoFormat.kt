/*
 * Pairs an id with a format name, and Gson matches each JSON key to the property of the same name.
 */
package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

data class VideoFormat(
    val id: String,
    val videoFormat: String
)
