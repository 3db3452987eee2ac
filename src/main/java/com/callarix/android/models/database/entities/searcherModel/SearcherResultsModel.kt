/*
 * Holds a search result that Gson parses from the keys uid, totalCount, tags and coldstart, and
 * moves it through Android Parcels. writeToParcel writes each nullable field as a 0/1 presence int
 * followed by its value. It writes the tag list as a presence int, a count, then each Tag's own
 * parcel data. CREATOR reads the same sequence back, so the write and read sides must change in
 * step.
 */
package com.callarix.android.models.database.entities.searcherModel

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.callarix.android.models.database.entities.catalogModel.Tag

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class SearcherResultsModel
 * used to map the response from the Searcher API
 * property listTags the tags objects returned
 *
 */

@SuppressLint("ParcelCreator")
data class SearcherResultsModel(
    @Expose
    @SerializedName("uid")
    var uid: Int? = null,
    @Expose
    @SerializedName("totalCount")
    var totalCount: Int? = null,

    @Expose
    @SerializedName("tags")
    var listTags: MutableList<Tag>? = null,
    @Expose
    @SerializedName("coldstart")
    var isColdStart: Boolean = false
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearcherResultsModel> =
            object : Parcelable.Creator<SearcherResultsModel> {
                override fun createFromParcel(parcel: Parcel): SearcherResultsModel {
                    return with(parcel) {
                        // Kotlin evaluates the if condition before its branch, so the presence
                        // flag is read first: a stored uid of 7 arrives as 1 then 7, and a null
                        // uid arrives as a single 0.
                        val uUID = if (readInt() == 0) null else readInt()
                        val totalCount = if (readInt() == 0) null else readInt()
                        SearcherResultsModel(
                            uid = uUID,
                            totalCount = totalCount,
                            listTags = if (readInt() == 0) null else mutableListOf<Tag>().apply {
                                // The count written by writeToParcel bounds the loop. Each Tag
                                // reads its own fields from the same parcel, so Tag's read and
                                // write orders must match as well.
                                repeat(readInt()) {
                                    val supportedResolution = Tag.CREATOR.createFromParcel(this@with)
                                    add(supportedResolution)
                                }
                            },
                            isColdStart = readInt() != 0
                        )
                    }
                }

                override fun newArray(size: Int): Array<SearcherResultsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (uid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(uid!!)
            }
            if (totalCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalCount!!)
            }
            if (this@SearcherResultsModel.listTags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                with(listTags!!) {
                    writeInt(size)
                    forEach { panel ->
                        panel.writeToParcel(parcel, flags)
                    }
                }
            }
            // The boolean is written as 1 or 0, because the read side treats any nonzero int as
            // true.
            writeInt(if (isColdStart) 1 else 0)
        }
    }

    override fun describeContents() = 0
}
