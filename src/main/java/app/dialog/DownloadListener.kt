package app.dialog

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

interface DownloadListener {
    fun onDelete(item: SpecDownloadItem?)
    fun onRetry(item: SpecDownloadItem?)
    fun onDownloadAgain(item: SpecDownloadItem?)
    /**
     * Unlike the item callbacks, this gets only an id, and onGoToDownloads and onCancel get
     * no arguments.
     */
    fun onPause(id: String?)
    fun onResume(item: SpecDownloadItem?, resume: Boolean)
    fun onPlay(item: SpecDownloadItem?)
    fun onLessBitrate(item: SpecDownloadItem?)
    fun onGoToDownloads()
    fun onCancel()
}
