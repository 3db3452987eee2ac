/*
 * Closed set of outcomes, some carrying the item, needed space or ids involved; being sealed, a
 * when over it can cover every case without an else branch.
 */
package app.util

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

sealed interface DownloadResult {
    data class Server(val code: ErrorKind) : DownloadResult
    object Ready : DownloadResult
    data class NoLicense(val specDownloadItem: SpecDownloadItem) : DownloadResult

    data class NoSpace(
        val specDownloadItem: SpecDownloadItem,
        val neededSpace: Int,
        private val adding: Boolean,
    ) : DownloadResult

    object Finished : DownloadResult

    data class DownloadLimit(val ids: List<String>) : DownloadResult

    data class Unknown(private val message: String) : DownloadResult
}
