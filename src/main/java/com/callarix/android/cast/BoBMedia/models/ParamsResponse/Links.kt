/*
 * Pairs the big and small strings of one JSON links entry; Profile holds a list of these.
 */
package com.callarix.android.cast.BoBMedia.models.ParamsResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Links (
    @SerializedName("big")
    val big: String,
    @SerializedName("small")
    val small: String
) : Serializable
