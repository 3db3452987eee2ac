/*
 * Maps a JSON profile object into a Serializable value whose fields are all nullable, so keys
 * missing from the JSON stay null.
 */
package com.callarix.android.cast.BoBMedia.models.ParamsResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Callers must null-check every field, including the links list of big and small Links entries.
 */
data class Profile (
    @SerializedName("ageRating")
    val ageRating: Int?,
    @SerializedName("audioCode")
    val audioCode: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageID")
    val imageID: Int?,
    @SerializedName("isBlocked")
    val isBlocked: Boolean?,
    @SerializedName("isForKids")
    val isForKids: Boolean?,
    @SerializedName("languageCode")
    val languageCode: String?,
    @SerializedName("links")
    val links: List<Links>?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("subtitleCode")
    val subtitleCode: String?
) : Serializable
