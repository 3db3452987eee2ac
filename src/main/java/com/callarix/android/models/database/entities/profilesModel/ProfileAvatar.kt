/*
 * Describes one avatar choice with its numeric id, state and list of links, mapped to JSON by Gson
 * and passable as a Parcelable.
 */
package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileAvatar(

    @Expose
    @SerializedName("id")
    var id: Int = 0,

    @Expose
    @SerializedName("state")
    var state: Int = 0,


    @Expose
    @SerializedName("links")
    var links: List<LinkProfileAvatar> = listOf()

) : Parcelable
