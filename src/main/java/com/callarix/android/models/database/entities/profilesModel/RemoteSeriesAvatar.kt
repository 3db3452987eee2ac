package com.callarix.android.models.database.entities.profilesModel

/**
 * Same keys as ProfileSerieAvatar, but every field is nullable.
 */
data class RemoteSeriesAvatar(
    @s9.c_2("Nombre") val name: String? = "",
    @s9.c_2("Tipo") val type: String? = "",
    @s9.c_2("Visible") val visible: Boolean? = false,
    @s9.c_2("Avatares") val avatars: List<RemoteAvatar>? = listOf(),
    @s9.c_2("Infantil") val kidAvatars: Boolean? = false
)
