/*
 * A parcelable data class of activity fields: strings default to empty and attachments to an empty
 * list, while channelData, conversation and from have no defaults and may be null.
 */
package com.callarix.android.models.aura.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Activity(
        var attachments: List<Attachment> = emptyList(),
        var channelData: ChannelData?,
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
