/*
 * Sealed set of outcomes for adding a download; each case carries the item or content ids
 * involved, so callers can branch exhaustively with when.
 */
package app.downloads

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

sealed interface AddResult {
    data class NoSpace(
        val specDownloadItem: SpecDownloadItem,
        val neededSpace: Int,
        val adding: Boolean
    ) : AddResult

    data class LimitExceeded(val ids: List<String>) : AddResult
    data class NoLicense(val specDownloadItem: SpecDownloadItem) : AddResult
    data class NotLicensed(val contentId: String?) : AddResult
    data class Common(val contentId: String?) : AddResult
}
