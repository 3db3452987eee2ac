/*
 * Models the outcomes of a download request as a sealed, parcelable hierarchy, with each case
 * rendered by toString as a short upper-case tag plus its fields. Every case also carries two
 * mutable fields, flagged and error, declared in the base class rather than in any constructor.
 * Each data-class case has a custom Parceler whose write puts the case's own properties first and
 * then calls writeState, and whose create rebuilds the case from those properties and then calls
 * readState. The read order in create must match the write order exactly, or every later value is
 * read from the wrong position.
 */
package com.callarix.android.views.downloads.newArch

import android.os.Parcel
import android.os.Parcelable
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.domain.ErrorResponse
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Because flagged and error live in the class body, data-class equals, hashCode and copy ignore
 * them: two results differing only in error compare equal, and copy() resets both to their
 * defaults.
 */
sealed class DownloadResult : Parcelable {
    var flagged = false
    var error: ErrorResponse? = null

    /**
     * Parcelize writes only primary-constructor properties, so each subclass's Parceler writes its
     * own and then these two, and reads them back with readState.
     */
    internal fun writeState(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0 because a Parcel has no direct boolean read here; readState maps any
        // non-zero int back to true.
        parcel.writeInt(if (flagged) 1 else 0)
        // A null error is written as a null marker, so readParcelable gives null back.
        parcel.writeParcelable(error, flags)
    }

    @Parcelize
    data class DownloadResultNotLicense(val specDownloadItem: SpecDownloadItem) : DownloadResult() {
        companion object : Parceler<DownloadResultNotLicense> {
            override fun create(parcel: Parcel) =
                DownloadResultNotLicense(parcel.readParcelable(SpecDownloadItem::class.java.classLoader)!!).readState(parcel)

            override fun DownloadResultNotLicense.write(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(specDownloadItem, flags)
                writeState(parcel, flags)
            }
        }

        override fun toString(): String = "NOT_LICENSE(specDownloadItem=$specDownloadItem)"
    }

    @Parcelize
    data class DownloadResultNoSpace(
        val specDownloadItem: SpecDownloadItem? = null,
        val neededSpace: Int? = null,
        val adding: Boolean? = null
    ) : DownloadResult() {
        companion object : Parceler<DownloadResultNoSpace> {
            override fun create(parcel: Parcel) = DownloadResultNoSpace(
                parcel.readParcelable(SpecDownloadItem::class.java.classLoader),
                parcel.readValue(null) as Int?,
                parcel.readValue(null) as Boolean?
            ).readState(parcel)

            override fun DownloadResultNoSpace.write(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(specDownloadItem, flags)
                parcel.writeValue(neededSpace)
                parcel.writeValue(adding)
                // Written last so that readState, called after the three constructor reads, lands
                // on the right position.
                writeState(parcel, flags)
            }
        }

        override fun toString(): String =
            "NO_SPACE(specDownloadItem=$specDownloadItem, neededSpace=$neededSpace, adding=$adding)"
    }

    @Parcelize
    object DownloadResultDownloadGeneric : Parcelable, DownloadResult() {
        /**
         * Any instance of this type counts as equal, not only the same reference; the fixed
         * hashCode keeps the equals and hashCode contract.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadResultDownloadGeneric) return false
            return true
        }

        override fun hashCode(): Int = 2121701826

        override fun toString(): String = "DOWNLOAD_GENERIC"
    }

    @Parcelize
    data class DownloadResultNotAdded(val contentId: String?) : DownloadResult() {
        companion object : Parceler<DownloadResultNotAdded> {
            override fun create(parcel: Parcel) = DownloadResultNotAdded(parcel.readString()).readState(parcel)

            override fun DownloadResultNotAdded.write(parcel: Parcel, flags: Int) {
                parcel.writeString(contentId)
                writeState(parcel, flags)
            }
        }

        override fun toString(): String = "NOT_ADDED(contentId=$contentId)"
    }

    @Parcelize
    data class DownloadResultCommon(val contentId: String?) : DownloadResult() {
        companion object : Parceler<DownloadResultCommon> {
            override fun create(parcel: Parcel) = DownloadResultCommon(parcel.readString()).readState(parcel)

            override fun DownloadResultCommon.write(parcel: Parcel, flags: Int) {
                parcel.writeString(contentId)
                writeState(parcel, flags)
            }
        }

        override fun toString(): String = "COMMON(contentId=$contentId)"
    }

    @Parcelize
    object DownloadResultGeneric : Parcelable, DownloadResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadResultGeneric) return false
            return true
        }

        override fun hashCode(): Int = 128329397

        override fun toString(): String = "GENERIC"
    }

    @Parcelize
    data class DownloadResultLimitedExceeded(val ids: List<String>) : DownloadResult() {
        companion object : Parceler<DownloadResultLimitedExceeded> {
            override fun create(parcel: Parcel) =
                DownloadResultLimitedExceeded(parcel.createStringArrayList()!!).readState(parcel)

            override fun DownloadResultLimitedExceeded.write(parcel: Parcel, flags: Int) {
                parcel.writeStringList(ids)
                writeState(parcel, flags)
            }
        }

        override fun toString(): String = "LIMITED_EXCEEDED(ids=$ids)"
    }
}

/** Reads back what writeState wrote, after the subclass's own properties. */
private fun <T : DownloadResult> T.readState(parcel: Parcel): T = apply {
    // apply returns the receiver itself, so create can chain this onto the constructor call and
    // still return the concrete case type.
    flagged = parcel.readInt() != 0
    // Uses ErrorResponse's class loader so the parcelable can be found when it is rebuilt.
    error = parcel.readParcelable(ErrorResponse::class.java.classLoader)
}
