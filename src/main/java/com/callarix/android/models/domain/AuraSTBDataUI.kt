/*
 * Parcelable holder of a media id and stbDeviceId; trailer defaults to false and additional to
 * null.
 */
package com.callarix.android.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuraSTBDataUI(var mediaId: String, var stbDeviceId: String, var trailer: Boolean = false, var additional: String? = null) : Parcelable
