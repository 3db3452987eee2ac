/*
 * Parcelable wrapper for one manufacturer name that Gson reads from the JSON key manufacturer,
 * null by default.
 */
package com.callarix.android.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Parcelize
data class ManufacturerDto(
        @Expose
        @SerializedName("manufacturer")
        var manufacturer: String? = null
): Parcelable
