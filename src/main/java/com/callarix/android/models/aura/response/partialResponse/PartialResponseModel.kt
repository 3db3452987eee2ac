/*
 * Parcelable top-level wrapper for a partial response's activity list, empty by default.
 */
package com.callarix.android.models.aura.response.partialResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartialResponseModel(
    var activities: List<PartialActivity> = listOf()
) : Parcelable
