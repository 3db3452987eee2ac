/*
 * Holds one user profile as Gson reads it from JSON or writes it back, using the serialized names.
 * It can be passed between Android components as a Parcelable generated by @Parcelize.
 */
package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Profile(

    @Expose
    @SerializedName("id")
    var id: String = "",
    @Expose
    @SerializedName("name")
    var name: String = "",

    @Expose
    @SerializedName("imageID")
    var imageID: Int = 0,

    @Expose
    @SerializedName("typeID")
    var typeID: Int = PARENTAL_LEVEL_18,

    @Expose
    @SerializedName("state")
    var state: Int = 0,

    @Expose
    @SerializedName("updatedAt")
    var updatedAt: String= "",

    @Expose
    @SerializedName("isForKids")
    var kidProfile: Int = 0,

    @Expose
    @SerializedName("links")
    var links: List<LinkProfile> = listOf(),

    var avatarLink:String? = null

) : Parcelable {

    companion object {
        const val PROFILE_NORMAL = 0
        const val PROFILE_KID = 1

        /**
         * Age levels in descending order; typeID defaults to 18, the highest of them.
         */
        const val PARENTAL_LEVEL_18 = 18
        const val PARENTAL_LEVEL_16 = 16
        const val PARENTAL_LEVEL_12 = 12
        const val PARENTAL_LEVEL_7 = 7
        const val PARENTAL_LEVEL_0 = 0
    }

}
