/*
 * Error body that Gson fills from JSON by the listed key names; every field is nullable, so any
 * key missing from the response leaves its field null.
 */
package com.callarix.android.models.domain

import com.google.gson.annotations.SerializedName

/**
 * status and errorCode are Int?, so a missing key gives null rather than 0, and the class is not
 * Parcelable.
 */
data class GenericErrorResponseFAU(
        @SerializedName("additionalProp1")
        val additionalProp1: String?,
        @SerializedName("additionalProp2")
        val additionalProp2: String?,
        @SerializedName("additionalProp3")
        val additionalProp3: String?,
        @SerializedName("detail")
        val detail: String?,
        @SerializedName("instance")
        val instance: String?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("errorCode")
        val errorCode: Int?,
        @SerializedName("errorMessage")
        val errorMessage: String?
)
