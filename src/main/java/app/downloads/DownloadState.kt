package app.downloads

import app.model.DownloadListItem
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

internal sealed interface DownloadState {

    /**
     * A single shared instance with no data, so it can be matched by identity.
     */
    object Idle : DownloadState

    data class DOWNLOADING(val download: q4.b_2) :
        DownloadState

    data class ADDING(val download: q4.b_2) :
        DownloadState

    data class REMOVING(val download: q4.b_2) :
        DownloadState

    /**
     * Only the space value is kept, with no download attached.
     */
    data class RETRY(val space: Int) : DownloadState

    data class RESUME(val id: String, val percent: Int, val space: Int) :
        DownloadState

    data class COMPLETED(val download: q4.b_2) :
        DownloadState

    data class QUEUE(val download: q4.b_2) :
        DownloadState

    data class VIEWING(val viewing: Int, val item: SpecDownloadItem):
        DownloadState

    data class STOPPED(val download: q4.b_2) : DownloadState

    /**
     * title and serieId are nullable, so a list can be shown without either.
     */
    data class LIST(
        val list: List<DownloadListItem>,
        val title: String?,
        val serieId: Int?
    ) :
        DownloadState

    data class ITEMS(val downloadList: List<SpecDownloadItem>): DownloadState;

}
