/*
 * Represents one page of catalog results decoded from JSON: page links, tags, counts, a heading,
 * the Contenido items, and the response's message, error code and result code. As a Parcelable it
 * writes its fields in one fixed order, and Creator reads them back in that same order, so the two
 * methods must change together. The page links go through writeParcelable, which records their
 * class. The heading, tags and contents are written field by field through their own writeToParcel
 * and are rebuilt through their CREATOR objects, so the reader must already know their types.
 */
package com.callarix.android.models.database.entities.catalogModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The lists default to new empty ArrayLists and both counts default to 0, so an instance built
 * with no arguments has non-null collections. Several JSON keys are capitalised, such as
 * Contenidos, Message and ErrorCode.
 */
data class CatalogModel(
    @Expose @SerializedName("self")
    var self: Self? = null,
    @Expose @SerializedName("next")
    var next: Next? = null,
    @Expose @SerializedName("prev")
    var prev: Prev?= null,

    @Expose @SerializedName("tags")
    var tags: List<Tag>? = ArrayList(),
    @Expose @SerializedName("count")
    var count: Int? = 0,

    @Expose @SerializedName("totalCount")
    var totalCount: Int? = 0,
    @Expose @SerializedName("heading")
    var heading: Heading? = null,

    @Expose @SerializedName("Contenidos")
    var contenidos: List<Contenido>? = ArrayList(),

    @Expose @SerializedName("Message")
    var message: String? = null,
    @Expose @SerializedName("ErrorCode")
    var errorCode: Int? = null,

    @Expose @SerializedName("resultCode")
    var resultCode: Int?= null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores each object's class name ahead of its contents. That is what lets
        // readParcelable rebuild Self, Next and Prev, null links included, using the class loader
        // passed in createFromParcel.
        parcel.writeParcelable(self, flags)
        parcel.writeParcelable(next, flags)
        parcel.writeParcelable(prev, flags)
        // For two tags the parcel gets 1, 2, then each tag's fields in turn. An empty list gives
        // 1, 0 and a null list gives only 0, so empty and null come back as different values.
        tags.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (tag in it) {
                    tag.writeToParcel(parcel, flags)
                }
            }
        }
        count.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        totalCount.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // The heading is flagged like a number instead of being passed to writeParcelable. Only
        // its own fields follow the 1, and Heading.CREATOR must read them.
        heading.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        contenidos.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (con in it) {
                    con.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(message)
        errorCode.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        resultCode.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CatalogModel> {
        /**
         * Consumes values from the shared parcel position in write order. If any Tag or Contenido
         * reads a different number of values than it writes, every later field is misaligned,
         * including message and both codes.
         */
        override fun createFromParcel(parcel: Parcel): CatalogModel {
            val self = parcel.readParcelable<Self>(CatalogModel::class.java.classLoader)
            val next = parcel.readParcelable<Next>(CatalogModel::class.java.classLoader)
            val prev = parcel.readParcelable<Prev>(CatalogModel::class.java.classLoader)
            // Lists are written as a presence flag, then the size, then the items
            val tags = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The size read just before this pre-sizes the list and bounds the loop. A size of
                // 0 gives an empty, non-null list.
                ArrayList<Tag>(size).apply {
                    for (i in 0 until size) {
                        add(Tag.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val heading = if (parcel.readInt() == 0) null else Heading.CREATOR.createFromParcel(parcel)
            val contenidos = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Contenido>(size).apply {
                    for (i in 0 until size) {
                        add(Contenido.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val message = parcel.readString()
            val errorCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val resultCode = if (parcel.readInt() == 0) null else parcel.readInt()
            return CatalogModel(self, next, prev, tags, count, totalCount, heading, contenidos, message, errorCode,
                resultCode)
        }

        override fun newArray(size: Int): Array<CatalogModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogModel> = Creator()
    }
}
