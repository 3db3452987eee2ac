/*
 * Gson model of a parameters response, where each property is read from the JSON key in its
 * SerializedName, which may differ in case from the property, as "HWCaps" becomes hWCaps.
 */
package com.callarix.android.cast.BoBMedia.models.ParamsResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also writes hWCaps, profile and sWCaps, so those types must
 * implement Serializable as well.
 */
data class ResultData(


    @SerializedName("audiomode")
    val audiomode: String,


    @SerializedName("BTrcu")
    val bTrcu: Boolean,


    @SerializedName("colormode")
    val colormode: String,


    @SerializedName("HWCaps")
    val hWCaps: HWCaps,


    @SerializedName("manufacturer")
    val manufacturer: String,


    @SerializedName("model")
    val model: String,


    @SerializedName("partners")
    val partners: List<String>,


    @SerializedName("profile")
    val profile: Profile,


    @SerializedName("SWCaps")
    val sWCaps: SWCaps,


    @SerializedName("videomode")
    val videomode: String
) : Serializable
