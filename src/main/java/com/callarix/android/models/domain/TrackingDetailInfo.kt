/*
 * Pairs a tracking state with the current episode link, possibly null.
 */
package com.callarix.android.models.domain

import com.callarix.android.models.database.entities.acommon.Link

data class TrackingDetailInfo(
    val state: TrackingState,
    val currentEpisodeInfo: Link?
)
