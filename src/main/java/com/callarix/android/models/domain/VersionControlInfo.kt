/*
 * Says whether a version popup must show, with optional details.
 */
package com.callarix.android.models.domain

data class VersionControlInfo(
    val mustShow: Boolean = false,
    val popupInfo: VersionPopupInfo? = null
)
