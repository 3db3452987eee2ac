/*
 * Two extension functions turn a sealed event or result into a call to exactly one of the
 * callbacks passed in. dispatchDownloadState unpacks each DownloadEvent2 subtype and forwards the
 * fields that subtype carries. dispatchErrorState does the same for DownloadResult, folding
 * several results into the common handler. Callers supply every callback, even those they ignore.
 */
package app.download2

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.views.downloads.newArch.DownloadEvent2
import com.callarix.android.views.downloads.newArch.DownloadResult
import w0.b_2

fun DownloadEvent2.dispatchDownloadState(
    downloading: (b_2) -> Unit,
    items: (List<SpecDownloadItem>) -> Unit,
    resume: (String, Int, Int) -> Unit,
    retry: (Int) -> Unit,
    viewing: (Int, SpecDownloadItem) -> Unit,
    queue: (b_2) -> Unit,
    complete: (b_2) -> Unit,
    removing: (b_2) -> Unit,
    adding: (b_2) -> Unit,
    stopped: (b_2) -> Unit
) {
    // Failed events go to the resume callback with content id, state and percentage, and Warning
    // events go to retry with only the retry count. Code that wires these handlers has to follow
    // this mapping rather than the callback names.
    when (this) {
        is DownloadEvent2.DownloadProgress -> downloading(this.item)
        is DownloadEvent2.DownloadList -> items(this.items)
        is DownloadEvent2.Failed -> resume(this.contentId, this.state, this.percentage)
        is DownloadEvent2.Warning -> retry(this.retryCount)
        is DownloadEvent2.PlaybackRequested -> viewing(
            this.position,
            this.item
        )
        is DownloadEvent2.Queue -> queue(this.item)
        is DownloadEvent2.Complete -> complete(this.item)
        is DownloadEvent2.Removing -> removing(this.item)
        is DownloadEvent2.Adding -> adding(this.item)
        is DownloadEvent2.Stopped -> stopped(this.item)
    }
}

fun DownloadResult.dispatchErrorState(
    noSpace: (SpecDownloadItem, neededSpace: Int, adding: Boolean) -> Unit,
    limitedExceeded: (List<String>) -> Unit,
    noLicense: (SpecDownloadItem) -> Unit,
    common: (String?) -> Unit,
    noAdded: (String) -> Unit,
) {
    // Both generic results reach common with null, while DownloadResultCommon passes its
    // contentId, so common cannot tell the two generic cases apart.
    when (this) {
        is DownloadResult.DownloadResultNoSpace -> noSpace(
            this.specDownloadItem,
            this.neededSpace,
            this.adding
        )
        is DownloadResult.DownloadResultLimitedExceeded -> limitedExceeded(this.ids)
        is DownloadResult.DownloadResultNotLicense -> noLicense(this.specDownloadItem)
        is DownloadResult.DownloadResultCommon -> common(this.contentId)
        is DownloadResult.DownloadResultNotAdded -> noAdded(this.contentId)
        is DownloadResult.DownloadResultDownloadGeneric -> common(null)
        is DownloadResult.DownloadResultGeneric -> common(null)
    }
}
