package com.callarix.android.models.database.entities.sessionModel

import com.google.gson.annotations.SerializedName

/**
 * Represents the body of the session request.
 */
data class SessionRequestBodyFAU(
    @SerializedName("casId")
    val casId: Int?,
    @SerializedName("contentId")
    val contentId: Int?,
    @SerializedName("sessionId")
    var sessionId: String?,
    @SerializedName("channelId")
    val channelId: Int?,
    @SerializedName("channelCode")
    val channelCode: String?,
    @SerializedName("streamType")
    val streamType: String,
    @SerializedName("heartbeatInterval")
    val heartbeatInterval: Int?,
    @SerializedName("isPremium")
    val isPremium: Boolean? = false,
)
