/*
 * Holds one activity from a partial response as a Parcelable value, so it can be passed between
 * Android components through a Parcel.
 */
package com.callarix.android.models.aura.response.partialResponse

import android.os.Parcelable
import com.callarix.android.models.aura.response.ChannelData
import com.callarix.android.models.aura.response.Conversation
import com.callarix.android.models.aura.response.From
import kotlinx.parcelize.Parcelize

/**
 * Only channelData lacks a default and rejects null; conversation and from accept null but must
 * still be passed explicitly.
 */
@Parcelize
data class PartialActivity(
    var attachments: List<PartialAttachment> = listOf(),
    var channelData: ChannelData,
    var channelId: String = "",
    var conversation: Conversation?,
    var from: From?,
    var id: String = "",
    var inputHint: String = "",
    var replyToId: String = "",
    var speak: String = "",
    var text: String = "",
    var timestamp: String = "",
    var type: String = ""
) : Parcelable
