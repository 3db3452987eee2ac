/*
 * Request body for a watching-now command, which Gson writes under these JSON keys.
 */
package com.callarix.android.cast.BoBMedia.models.WathingNowPayLoad

import com.google.gson.annotations.SerializedName

/**
 * Only deviceName may be null, and the other three strings are non-null.
 */
data class WatchingNowPayload(
    @SerializedName("acc")
    val acc: String,
    @SerializedName("command")
    val command: String,
    @SerializedName("deviceID")
    val deviceID: String,
    @SerializedName("deviceName")
    val deviceName: String?
)
