package com.callarix.android.models.dto

import com.callarix.android.models.database.entities.acommon.Link
import s9.c_2

/**
 * Unlike the sibling DTOs, not Parcelable; every field may be null.
 */
data class TrackingSeriesDto(
    @c_2("id") val id: Int?,
    @c_2("links") val links: List<Link>?,
    @c_2("watched") val watched: Boolean?
) {
}
