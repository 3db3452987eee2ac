/*
 * Gson-mapped series tracking entry, and Gson leaves any field whose key is missing as null.
 */
package com.callarix.android.models.dto

import com.callarix.android.models.database.entities.acommon.Link
import com.google.gson.annotations.SerializedName

data class TrackingSeriesDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("links") val links: List<Link>?,
    @SerializedName("watched") val watched: Boolean?
) {
}
