/*
 * Nullable counterpart of ProfileSerieAvatar that uses the same JSON keys but holds RemoteAvatar
 * entries; it is a plain data holder with no Parcel support.
 */
package com.callarix.android.models.database.entities.profilesModel

data class RemoteSeriesAvatar(
    @com.google.gson.annotations.SerializedName("Nombre") val name: String? = "",
    @com.google.gson.annotations.SerializedName("Tipo") val type: String? = "",
    @com.google.gson.annotations.SerializedName("Visible") val visible: Boolean? = false,
    @com.google.gson.annotations.SerializedName("Avatares") val avatars: List<RemoteAvatar>? = listOf(),
    @com.google.gson.annotations.SerializedName("Infantil") val kidAvatars: Boolean? = false
)
