/*
 * Gson fills these four boolean flags from the JSON object. Each annotation repeats its property
 * name, so the JSON keys match exactly.
 */
package com.callarix.android.cast.BoBMedia.models.SendKeyResponse

import com.google.gson.annotations.SerializedName

data class HwCapabilities(
    @SerializedName("hpna")
    val hpna: Boolean,
    @SerializedName("pvr")
    val pvr: Boolean,
    @SerializedName("uhd")
    val uhd: Boolean,
    @SerializedName("wifi")
    val wifi: Boolean
)
