/*
 * Maps the JSON boolean flags hpna, pvr, uhd and wifi into a Serializable value usable with Java
 * object serialization.
 */
package com.callarix.android.cast.BoBMedia.models.ParamsResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HWCaps (
    @SerializedName("hpna")
    val hpna: Boolean,
    @SerializedName("pvr")
    val pvr: Boolean,
    @SerializedName("uhd")
    val uhd: Boolean,
    @SerializedName("wifi")
    val wifi: Boolean
) : Serializable
