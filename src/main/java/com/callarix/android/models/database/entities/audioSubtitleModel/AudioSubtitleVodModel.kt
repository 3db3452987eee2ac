/*
 * Carries a VOD language choice, serialized by Gson under the exposed names and passed as a
 * Parcelable; unlike the live model, every field is optional.
 */
package com.callarix.android.models.database.entities.audioSubtitleModel

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioSubtitleVodModel(

    @Expose
    @SerializedName("profileId")
    var profileId: Int? = null,

    @Expose
    @SerializedName("audioLang")
    var audioLang: String? = null,

    @Expose
    @SerializedName("subtitleLang")
    var subtitleLang: String? = null

): Parcelable
