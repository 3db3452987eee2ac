/*
 * Body Gson writes for a profile request with name, avatar id, age rating and kid flag. Here
 * isForKids is a Boolean, while Profile reads the same key as an Int.
 */
package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileBodyRequest(

    @Expose
    @SerializedName("name")
    var name: String = "",
    @Expose
    @SerializedName("avatarId")
    var avatarId: Int = 0,

    @Expose
    @SerializedName("ageRating")
    var ageRating: Int = 0,


    @Expose
    @SerializedName("isForKids")
    var isForKids: Boolean = false,

    ) : Parcelable
