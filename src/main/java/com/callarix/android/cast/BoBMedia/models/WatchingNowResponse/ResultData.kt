/*
 * Holds the resultData object of a watching-now reply, with Gson reading each JSON key into the
 * property named beside it.
 */
package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import com.google.gson.annotations.SerializedName

/**
 * hwCapabilities and params are nullable, so code reading them must handle a null value.
 */
data class ResultData(
    @SerializedName("deviceID")
    val deviceID: String = "",
    @SerializedName("donotDisturb")
    val donotDisturb: String,
    @SerializedName("friendlyName")
    val friendlyName: String = "",
    @SerializedName("hwCapabilities")
    val hwCapabilities: HwCapabilities?,
    @SerializedName("mnemonic")
    val mnemonic: String = "",
    @SerializedName("params")
    val params: Params?
)
