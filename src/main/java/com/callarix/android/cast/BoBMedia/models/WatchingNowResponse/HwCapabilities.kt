/*
 * Gson data holder for four boolean hardware flags, each read from the JSON key matching its
 * property name: hpna, pvr, uhd and wifi.
 */
package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import com.google.gson.annotations.SerializedName

data class HwCapabilities(
    @SerializedName("hpna") val hpna: Boolean,
    @SerializedName("pvr") val pvr: Boolean,
    @SerializedName("uhd") val uhd: Boolean,
    @SerializedName("wifi") val wifi: Boolean
)
