package app.downloads

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem

internal sealed interface AddResult {
    data class NO_SPACE(
        val specDownloadItem: SpecDownloadItem,
        val neededSpace: Int,
        val adding: Boolean
    ) : AddResult

    data class LIMITED_EXCEEDED(val ids: List<String>) : AddResult
    data class NOT_LICENSE(val specDownloadItem: SpecDownloadItem) : AddResult
    /**
     * contentId is nullable here, so these results may not say which content they concern.
     */
    data class NOT_ADDED(val contentId: String?) : AddResult
    data class COMMON(val contentId: String?) : AddResult
}
