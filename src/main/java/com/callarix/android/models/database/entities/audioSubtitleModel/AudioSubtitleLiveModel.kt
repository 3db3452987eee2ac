/*
 * Carries a live-channel language choice that Gson serializes under the exposed names and Android
 * passes as a Parcelable.
 */
package com.callarix.android.models.database.entities.audioSubtitleModel

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only uniqueId is required; the other fields default to null when absent.
 */
@Parcelize
data class AudioSubtitleLiveModel(

    @Expose
    @SerializedName("uniqueId")
    var uniqueId: String,
    @Expose
    @SerializedName("profileId")
    var profileId: Int? = null,
    @Expose
    @SerializedName("codCadena")
    var codCadena: String? = null,

    @Expose
    @SerializedName("audioLang")
    var audioLang: String? = null,

    @Expose
    @SerializedName("subtitleLang")
    var subtitleLang: String? = null

): Parcelable
