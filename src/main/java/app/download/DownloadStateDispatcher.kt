/*
 * Maps AddResult and DownloadState variants onto lambdas supplied by the caller. Each extension
 * checks its receiver's subtype and calls the one matching lambda with that subtype's fields. The
 * JvmName lets Java callers reach both functions as static methods of DownloadStateDispatcher,
 * with the receiver passed as the first argument.
 */
@file:JvmName("DownloadStateDispatcher")

package app.download

import app.downloads.AddResult
import app.downloads.DownloadState
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.google.android.exoplayer2.offline.Download

/**
 * Each AddResult subtype goes to one callback, and NotLicensed goes to noAdded, not noLicense,
 * which takes NoLicense. A receiver that is none of the five listed types calls nothing.
 */
fun AddResult.dispatchAvailabilityError(
    noSpace: (specDownloadItem: SpecDownloadItem, neededSpace: Int, adding: Boolean) -> Unit,
    limitedExceeded: (ids: List<String>) -> Unit,
    noLicense: (specDownloadItem: SpecDownloadItem) -> Unit,
    common: (contentId: String?) -> Unit,
    noAdded: (contentId: String?) -> Unit
) {
    when (this) {
        is AddResult.NoSpace -> noSpace(this.specDownloadItem, this.neededSpace, this.adding)
        is AddResult.LimitExceeded -> limitedExceeded(this.ids)
        is AddResult.NoLicense -> noLicense(this.specDownloadItem)
        is AddResult.Common -> common(this.contentId)
        is AddResult.NotLicensed -> noAdded(this.contentId)
    }
}

/**
 * Retry passes its space field as the actionResId argument. Restarting goes to adding, and
 * Viewing2 and Queue2 feed viewing and queue. Any other state reaches the empty else branch and is
 * dropped.
 */
fun DownloadState.dispatchDownloadState(
    downloading: (download: Download) -> Unit,
    items: (downloadList: List<SpecDownloadItem>) -> Unit,
    resume: (id: String, percent: Int, space: Int) -> Unit,
    retry: (actionResId: Int) -> Unit,
    viewing: (viewing: Int, item: SpecDownloadItem) -> Unit,
    queue: (download: Download) -> Unit,
    complete: (download: Download) -> Unit,
    removing: (download: Download) -> Unit,
    adding: (download: Download) -> Unit,
    stopped: (download: Download) -> Unit
) {
    when (this) {
        is DownloadState.Downloading -> downloading(this.download)
        is DownloadState.Items -> items(this.downloadList)
        is DownloadState.Resume -> resume(this.id, this.percent, this.space)
        is DownloadState.Retry -> retry(this.space)
        is DownloadState.Viewing2 -> viewing(this.viewing, this.item)
        is DownloadState.Queue2 -> queue(this.download)
        is DownloadState.Completed -> complete(this.download)
        is DownloadState.Removing -> removing(this.download)
        is DownloadState.Restarting -> adding(this.download)
        is DownloadState.Stopped -> stopped(this.download)
        else -> {}
    }
}
