package app.dialog

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

interface DownloadListener {
    fun onDelete(item: SpecDownloadItem)
    fun onRetry(item: SpecDownloadItem)
    fun onPause3(item: SpecDownloadItem)
    /**
     * Unlike the item callbacks, this gets only an id, and onLessBitrate and onDownloadAgain get
     * no arguments.
     */
    fun onGoToDownloads2(id: String)
    fun onPlay(item: SpecDownloadItem, resume: Boolean)
    fun onResume2(item: SpecDownloadItem)
    fun onCancel(item: SpecDownloadItem)
    fun onLessBitrate()
    fun onDownloadAgain()
}
