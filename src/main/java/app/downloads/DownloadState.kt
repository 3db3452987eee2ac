/*
 * Sealed set of download states for exhaustive when handling. Six cases wrap an ExoPlayer
 * Download, Retry, Resume and Viewing2 carry numbers, and ListState and Items carry lists.
 */
package app.downloads

import app.model.DownloadListItem
import com.google.android.exoplayer2.offline.Download
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

sealed interface DownloadState {

    /**
     * Idle is a singleton object, so it matches by identity rather than by fields.
     */
    object Idle : DownloadState

    data class Downloading(val download: Download) :
        DownloadState

    data class Restarting(val download: Download) :
        DownloadState

    data class Removing(val download: Download) :
        DownloadState

    data class Retry(val space: Int) : DownloadState

    data class Resume(val id: String, val percent: Int, val space: Int) :
        DownloadState

    data class Completed(val download: Download) :
        DownloadState

    data class Queue2(val download: Download) :
        DownloadState

    data class Viewing2(val viewing: Int, val item: SpecDownloadItem):
        DownloadState

    data class Stopped(val download: Download) : DownloadState

    /**
     * Both title and serieId are nullable, so a list state may carry neither of them.
     */
    data class ListState(
        val list: List<DownloadListItem>,
        val title: String?,
        val serieId: Int?
    ) :
        DownloadState

    data class Items(val downloadList: List<SpecDownloadItem>): DownloadState;

}
