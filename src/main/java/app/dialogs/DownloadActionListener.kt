/*
 * Callbacks for download lifecycle events on a SpecDownloadItem, plus content removal by id and
 * list-wide clear and refresh notifications that carry no item.
 */
package app.dialogs

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

interface DownloadActionListener {
    fun onDownloadCompleted(downloadItem: SpecDownloadItem)
    fun onDownloadError(downloadItem: SpecDownloadItem, withError: Boolean)
    fun onDownloadResumed(downloadItem: SpecDownloadItem)
    fun onDownloadPaused(downloadItem: SpecDownloadItem)
    fun onDownloadDeleted(downloadItem: SpecDownloadItem)
    fun onDownloadCancelled(downloadItem: SpecDownloadItem)
    fun onContentRemoved(contentId: String)
    fun onDownloadsCleared()
    fun onDownloadsRefreshed()
}
