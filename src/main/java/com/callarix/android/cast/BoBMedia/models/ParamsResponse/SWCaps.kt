/*
 * Gson model for the "dash" flag nested in ResultData; it is Serializable so that ResultData can
 * be serialized.
 */
package com.callarix.android.cast.BoBMedia.models.ParamsResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SWCaps(

    @SerializedName("dash")
    val dash: Boolean
) : Serializable
