/*
 * Maps a license error body from JSON by the keys in each annotation, using Gson.
 */
package com.callarix.android.models.domain

import com.google.gson.annotations.SerializedName

data class ResponseLicenseError(
    @SerializedName("code") val code: Int,
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
