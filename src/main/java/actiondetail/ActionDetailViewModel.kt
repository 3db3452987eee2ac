/*
 * Converts the raw Contenido list into ContentItem chapters, using RightsEvaluator to fill
 * availability and playback fields, and keeps those chapters so adapter positions can be mapped
 * back to items. setContents must come before loadChapters, and each load replaces the stored
 * chapters. It also holds the chapter chosen for sharing and asks ContentListRepository whether a
 * chapter can be played.
 */
package actiondetail

import androidx.lifecycle.ViewModel
import app.content2.ContentItem
import app.repository.ContentListRepository
import app.repository.RightsEvaluator
import app.util.DetailHelper
import app.util.LinkResolver
import com.callarix.android.models.database.entities.catalogModel.Contenido
import java.util.ArrayList
import javax.inject.Inject

/**
 * contentListRepository is field-injected. It must be set before canPlayChapter runs, or access throws
 * UninitializedPropertyAccessException.
 */
class ActionDetailViewModel(private val rightsManagementRepository: RightsEvaluator) : ViewModel() {

    /**
     * Null until setContents runs; loadChapters treats null as an empty list.
     */
    private var contents: List<@JvmSuppressWildcards Contenido>? = null
    /**
     * Mirrors the last loadChapters result; getChapter indexes it by adapter position.
     */
    private var chapters: MutableList<ContentItem> = ArrayList()

    private var selectedChapter: ContentItem? = null

    @Inject
    lateinit var contentListRepository: ContentListRepository

    fun getSelectedChapter(): ContentItem? = selectedChapter
    /**
     * Any exception, such as a negative or out-of-range index, gives null instead of propagating.
     */
    fun getChapter(position: Int): ContentItem? {
        return try {
            chapters[position]
        } catch (e: Exception) {
            null
        }
    }

    fun loadChapters(): List<ContentItem> {
        val list: List<ContentItem> = this.contents?.map { hgContent ->
            val pair = rightsManagementRepository.rightsForContent(hgContent)
            val availability = pair.first
            val rights = pair.second

            val content = ContentItem(
                hgContent.datosEditoriales?.id?.toLong() ?: hgContent.id.toLong(),
                -1,
                hgContent.datosEditoriales?.titulo ?: "No title",
                rights?.expirationDate ?: hgContent.datosAccesoAnonimo?.fechaFinPublicacion,
                rights?.emissionDate ?: rights?.startHour,
                DetailHelper.getImageUri(hgContent.datosEditoriales?.imagenes, "hor-cover"),
                false,
                false,
                false,
                null,
                null,
                null,
                rights?.videoUrl,
                availability,
                rights?.assetType,
                rights?.showId,
                rights?.duration ?: 0,
                rights?.isPreferential ?: false,
            )
            // Content links and editorial links are joined and duplicates dropped with distinct,
            // which compares by equals.
            content.rating = DetailHelper.getEntryPointUrl(
                (hgContent.links ?: emptyList()).plus(hgContent.datosEditoriales?.links ?: emptyList()).distinct()
            )
            content.description = rights?.codCadenaTv
            content.summary = rights?.cdn
            content.streamEvents = rights?.streamEvents
            content.seriesId = rights?.serviceUid
            content.episodeTitle = rights?.casId
            content.episodeNumber = rights?.dial ?: -1
            content.audioDescription = hgContent.datosEditoriales?.audioDescription
            content.imageUrl = rights?.watermarkUrl
            content.thumbnailUrl = rights?.thumbnailsUrl
            content.posterUrl = rights?.endRightsDate
            // Must run before loadedLinks is read on the next line.
            LinkResolver.addStandardLinks(hgContent)
            content.setLinks(hgContent.loadedLinks)
            val detailsLink = LinkResolver.findLinkInList(
                hgContent.datosEditoriales?.links,
                "details",
                null,
            )
            // Added only when the editorial links contain "details"; the fragment's info action
            // needs this link.
            if (detailsLink != null) {
                content.addLink("details", detailsLink)
            }
            content.origin = hgContent.origen
            content
        } ?: emptyList()
        // Clearing before adding keeps repeated loads from appending duplicate chapters.
        chapters.clear()
        chapters.addAll(list)
        return list
    }

    fun canPlayChapter(dataChapter: ContentItem): Boolean {
        // Builds the chapter's items without the second option and reports whether the repository
        // finds any.
        val actions = contentListRepository.buildItemsFromSource(dataChapter, false)
        return contentListRepository.containsItems(actions)
    }

    fun setSelectedChapter(selectedChapter: ContentItem?) {
        this.selectedChapter = selectedChapter
    }

    fun setContents(extras: List<Contenido>?) {
        this.contents = extras
    }
}
