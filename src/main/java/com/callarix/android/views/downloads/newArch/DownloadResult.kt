package com.callarix.android.views.downloads.newArch

import android.os.Parcel
import android.os.Parcelable
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.domain.ErrorResponse
import kotlinx.parcelize.Parcelize

sealed class DownloadResult : Parcelable {
    var flagged = false
    var error: ErrorResponse? = null

    @Parcelize
    data class DownloadResultNotLicense(val specDownloadItem: SpecDownloadItem) : DownloadResult() {
        override fun toString(): String = "NOT_LICENSE(specDownloadItem=$specDownloadItem)"
    }

    @Parcelize
    data class DownloadResultNoSpace(
        val specDownloadItem: SpecDownloadItem? = null,
        val neededSpace: Int? = null,
        val adding: Boolean? = null
    ) : DownloadResult() {
        override fun toString(): String =
            "NO_SPACE(specDownloadItem=$specDownloadItem, neededSpace=$neededSpace, adding=$adding)"
    }

    @Parcelize
    object DownloadResultDownloadGeneric : Parcelable, DownloadResult() {
        /**
         * Any instance of this type counts as equal, and hashCode is constant to stay consistent
         * with that.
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
        override fun toString(): String = "NOT_ADDED(contentId=$contentId)"
    }

    @Parcelize
    data class DownloadResultCommon(val contentId: String?) : DownloadResult() {
        override fun toString(): String = "COMMON(contentId=$contentId)"
    }

    /**
     * Distinct from DownloadResultDownloadGeneric; the two are not equal to each other.
     */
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
        override fun toString(): String = "LIMITED_EXCEEDED(ids=$ids)"
    }
}
