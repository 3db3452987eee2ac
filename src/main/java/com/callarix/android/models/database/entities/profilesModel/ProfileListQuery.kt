/*
 * Wraps a profile list reply, holding the items, an optional cap on profile count and a
 * RequestResult. Both nullable fields have no defaults, so callers must handle null when the JSON
 * omits them, and resultRequest's default applies only when the constructor runs.
 */
package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.callarix.android.models.database.entities.responseModel.RequestResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileListQuery(

    @Expose
    @SerializedName("maxNumProfiles")
    var maxNumProfiles:Int?,

    @Expose
    @SerializedName("items")
    var items:List<Profile>?,

    @Expose
    @SerializedName("ProfileRequestResult")
    var resultRequest:RequestResult = RequestResult()


):Parcelable
