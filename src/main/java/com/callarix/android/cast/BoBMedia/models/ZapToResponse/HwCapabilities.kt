/*
 * Holds four true-or-false hardware flags that Gson reads from JSON keys of the same names.
 */
package com.callarix.android.cast.BoBMedia.models.ZapToResponse

import com.google.gson.annotations.SerializedName

data class HwCapabilities(
    @SerializedName("hpna")val hpna: Boolean,
    @SerializedName("pvr")val pvr: Boolean,
    @SerializedName("uhd")val uhd: Boolean,
    @SerializedName("wifi")val wifi: Boolean
)
