/*
 * Turns the `extras` list of Contenido into CatalogItem rows for a chapter list, and caches them
 * so getChapterAt can look them up by position. buildChapters asks rightsManagementRepository for
 * each item's rights info, using its first part as the rights and its second as playback data.
 * Where that data is missing, it falls back to editorial or anonymous-access fields.
 * castRepository is lateinit, so it must be assigned before canCast is called.
 */
package app.detail2

import androidx.lifecycle.ViewModel
import app.repository.CastRepository
import app.repository.RightsManagementRepository
import app.util3.DetailUtils
import app.util3.addActionLinks
import app.util3.findLinkInList
import com.callarix.android.models.database.entities.catalogModel.Contenido
import episodes.detail.CatalogItem
import w8.X

class ChapterListViewModel(private val rightsManagementRepository: RightsManagementRepository) : ViewModel() {

    var extras: List<Contenido>? = null
    var currentChapter: CatalogItem? = null
    private var chapters: MutableList<CatalogItem> = ArrayList()

    lateinit var castRepository: CastRepository

    fun canCast(dataChapter : CatalogItem) : Boolean {
        val items = castRepository.getPlaylistItems(dataChapter, false)
        return castRepository.hasItems(items)
    }

    /**
     * Any bad position, negative or past the end, is caught and gives null; e.g. with three
     * chapters, pos 3 returns null.
     */
    fun getChapterAt(pos: Int): CatalogItem? {
        return try {
            chapters.get(pos)
        } catch (e: Exception) {
            null
        }
    }

    fun buildChapters(): List<CatalogItem> {

        // When extras is null the result is empty, and the cached chapters are still cleared
        // below.
        val items = extras?.map { contenido ->
            val detailInfo = rightsManagementRepository.getRightsInfo(contenido)
            val data = detailInfo.second
            // The id prefers the editorial id and falls back to the content's own id; the
            // broadcast date falls back from emission date to start hour.
            CatalogItem(
                _id = contenido.datosEditoriales?.id?.toLong() ?: contenido.id.toLong(),
                _row = -1,
                _contentName = contenido.datosEditoriales?.titulo ?: "No title",
                _contentExpirationDate =   data?.expirationDate ?: contenido.datosAccesoAnonimo?.fechaFinPublicacion,
                _contentBroadcastDate  = data?.emissionDate ?: data?.startHour,
                _contentImgUrl = DetailUtils.getImageUrlById(contenido.datosEditoriales?.imagenes, "hor-cover"),
                _isPremiumAsset = false,
                _isPerpetualUnlimited = false,
                false,
                null,
                null,
                null,
                _contentHlsVideoUrl = data?.videoUrl,
                _contentRights = detailInfo.first,
                _assetType = data?.assetType,
                _showId = data?.showId,
                _duration = data?.duration ?: 0,
                isPreferential = data?.isPreferential ?: false
            ).apply {

                // Genera los links
                val links = (contenido.links ?: emptyList()) + (contenido.datosEditoriales?.links ?: emptyList())
                // Content links come first, then editorial links, and the share URL is derived
                // from the combined list.
                shareUrl = DetailUtils.getShareUrl(links.X())

                codCadenaTv = data?.codCadenaTv
                cdn = data?.cdn
                streamEvents = data?.streamEvents
                serviceUid = data?.serviceUid
                casId = data?.casId
                // With no playback data, dial is -1.
                dial = data?.dial ?: -1
                audioDescription = contenido.datosEditoriales?.audioDescription

                watermarkUrl = data?.watermarkUrl
                thumbnailsUrl = data?.thumbnailsUrl
                endRightsDate = data?.endRightsDate

                contenido.addActionLinks()

                setLoadedLinks(contenido.loadedLinks)

                val linkList = contenido.datosEditoriales?.links
                // Only the editorial links are searched for "details", and the link is added only
                // when one is found.
                val findLinkInList = findLinkInList(linkList, "details", null)
                findLinkInList?.let { this.addLink("details", it) }

                origen = contenido.origen
                isU7DPermitted = data?.isU7DPermitted ?: false
            }
        } ?: emptyList()
        // The cache is replaced on each build, so getChapterAt positions match the list last
        // returned.
        chapters.clear()
        chapters.addAll(items)
        return items
    }
}
