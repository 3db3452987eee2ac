/*
 * Nullable Gson model for one avatar entry received remotely, with its id, state and list of
 * links.
 */
package com.callarix.android.models.database.entities.profilesModel

data class RemoteAvatar(
    @com.google.gson.annotations.SerializedName("id") val id: Int? = 0,
    @com.google.gson.annotations.SerializedName("state") val state: Int? = 0,
    @com.google.gson.annotations.SerializedName("links") val links: List<LinkProfileAvatar>? = listOf()
)
