package app.model

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

/**
 * One row of the downloads list: a movie, a serie (with how many of its chapters are downloaded),
 * a chapter, or a season header that only has a title.
 */
data class DownloadListItem(
    val type: DownloadItemType,
    val specItem: SpecDownloadItem? = null,
    val chapterCount: Int = 0,
    val title: String? = null
)
