package com.callarix.android.models.database.entities.profilesModel

/**
 * Every field is nullable, so callers must handle null despite the defaults.
 */
data class RemoteAvatar(
    @s9.c_2("id") val id: Int? = 0,
    @s9.c_2("state") val state: Int? = 0,
    @s9.c_2("links") val links: List<LinkProfileAvatar>? = listOf()
)
