/*
 * Turns season models from a repository flow into Carousel rows of CatalogItem episodes, each
 * enriched with the rights returned for that episode, and exposes season-load and recording
 * outcomes as LiveData of Resource. updateDetail stores the detail that loadSeasons later reads,
 * while findSeasonsDetailById takes its detail as an argument. Repository calls run on
 * Dispatchers.IO inside viewModelScope, and their results are published back through the LiveData
 * fields as loading, then success or error. While episode items are built, episodes whose show id
 * differs from their rights are collected and written back through the repository a bounded number
 * of times. The flags recordingEnabled and downloadEnabled and the selected episode id are read
 * only when items are built, so changing them affects only later emissions.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ContentListRepository
import app.repository.DetailRepository2
import app.repository.RecordingRepository
import app.repository.RightsResolver
import app.util3.DetailUtils
import app.util3.LinkFinder
import app.util3.Resource
import app.util3.await
import app.util3.launchLogged
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.episodeModel.EpisodeModel
import com.callarix.android.models.database.entities.seasonModel.SeasonModel
import com.callarix.android.models.domain.RightsInfo
import com.callarix.android.models.domain.TheDetail
import episodes.detail.Carousel
import episodes.detail.CatalogItem
import episodes.detail.TextItem
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class ContentEpisodesViewModel(
    private val detailRepository: DetailRepository2,
    private val rightsManagementRepository: RightsResolver,
    private val recordingRepository: RecordingRepository,
    private val castRepository: ContentListRepository,
) : ViewModel() {

    private val mutableLoadState = MutableLiveData<Resource<Boolean>>()
    private val mutableRecordState = MutableLiveData<Resource<Int>>()
    /**
     * Set by the first loadSeasons call and cleared only in updateDetail's reset branch, so later
     * loadSeasons calls return early until that reset happens.
     */
    private val loadInProgress = AtomicBoolean(false)

    val loadState: LiveData<Resource<Boolean>> = mutableLoadState
    val recordState: LiveData<Resource<Int>> = mutableRecordState

    private var detail: TheDetail? = null
    /**
     * Starts true so that the first updateDetail call always resets the selection, even when the
     * fragment is recreated.
     */
    private var pendingRefresh = true

    /**
     * Filled by buildEpisodeItems during one collect pass and cleared at the start of the next;
     * the launched update job reads this same list object.
     */
    private val updatedEpisodes = arrayListOf<EpisodeModel>()
    /**
     * Counts started episode-update jobs and bounds them; reset on each findSeasonsDetailById
     * call.
     */
    private var loadedCount = 0

    /**
     * Most recent episode-update job, cancelled whenever a new seasons list arrives.
     */
    private var job: Job? = null

    /**
     * True while a recording request is in flight; each request clears it in its finally block.
     */
    var isLoading = false
        private set
    var recordingEnabled = false
    var downloadEnabled = true
    /**
     * -1 means no selection; containsSelectedEpisode treats any value of 0 or below as no
     * selection.
     */
    var selectedEpisodeId = -1
    var selectedEpisode: CatalogItem? = null
    var nextEpisode: CatalogItem? = null
    var previousEpisode: CatalogItem? = null
    var isDataLoaded = false

    private var shown = false

    /**
     * Update this view model with the received TheDetail.
     *
     * @param theDetail is the detail to show.
     * @param isFragmentRecreated indicates that the owner fragment is being recreated.
     */
    fun updateDetail(theDetail: TheDetail, isFragmentRecreated: Boolean) {
        detail = theDetail

        // On the first update, or when the fragment is not recreated, reset the selection and loading state.
        if (consumePendingRefresh() || !isFragmentRecreated) {
            selectedEpisodeId = -1
            isLoading = false
            loadInProgress.set(false)
        }
    }

    /**
     * Returns false on the first call and true on every later call, because the flag is read
     * before it is set.
     */
    fun consumeShown(): Boolean {
        val shown = shown
        this.shown = true
        return shown
    }

    // Loads the seasons of the current detail.
    fun loadSeasons() {
        val currentDetail = detail ?: return
        // getAndSet checks and claims the flag in one atomic step, so two concurrent calls cannot
        // both start a load.
        if (loadInProgress.getAndSet(true)) return

        isDataLoaded = false
        // postNullValue assigns value directly rather than posting, so the loading state is
        // emitted synchronously and the call must come from the main thread.
        mutableLoadState.postNullValue()
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    detailRepository.loadSeasons(currentDetail)
                }
                // After withContext returns, the coroutine is back on viewModelScope's main
                // dispatcher, so assigning value directly is allowed here.
                mutableLoadState.value = Resource<Boolean>().setSuccess(true)
            } catch (e: Exception) {
                mutableLoadState.value = Resource<Boolean>().setError(e)
            }
        }
    }

    // Schedules a recording for an episode.
    fun scheduleRecording(contentId: Int, channelId: Int, scheduleLink: Link) {
        isLoading = true
        mutableRecordState.postNullValue()
        viewModelScope.launch {
            try {
                val resource = withContext(Dispatchers.IO) {
                    recordingRepository.scheduleRecording(
                        contentId,
                        channelId,
                        scheduleLink
                    )
                }
                mutableRecordState.value = Resource<Int>().setSuccess(resource)
            } catch (e: Exception) {
                mutableRecordState.value = Resource<Int>().setError(e)
            } finally {
                // Runs on success, failure and cancellation alike, so isLoading never stays true
                // after the request ends.
                isLoading = false
            }
        }
    }

    // Determine if an episode can be cast to a chromecast.
    fun canCast(chapter: CatalogItem): Boolean {
        // The second argument is passed as false; the episode counts as castable only if the
        // converted data has items.
        val result = castRepository.convertChapterToCastData(chapter, false)
        return castRepository.hasItems(result)
    }

    // Delete or cancel a given recording.
    fun deleteOrCancelRecording(contentId: Int, channelId: Int, deleteLink: Link, removeSeries: Boolean) {
        isLoading = true
        mutableRecordState.postNullValue()
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The deletion is awaited inside the IO context, so success is published only
                    // after the deletion completes.
                    recordingRepository.deleteRecording(
                        contentId,
                        channelId,
                        deleteLink,
                        removeSeries
                    ).await()
                }
                // Deletion yields no value, so success carries 0.
                mutableRecordState.value = Resource<Int>().setSuccess(0)
            } catch (e: Exception) {
                mutableRecordState.value = Resource<Int>().setError(e)
            } finally {
                isLoading = false
            }
        }
    }

    fun findSeasonsDetailById(detail: TheDetail): LiveData<List<Carousel>> {
        loadedCount = 0

        // For sports details the seasons are looked up by the container detail id instead of the
        // detail's own id.
        val id = if (detail.isFichaDeporte) detail.buttonsInfo.containerDetailId else detail.id

        val seasonsFlow = if (detail.isSeason) {
            detailRepository.getSeasonsFlow(id)
        } else {
            detailRepository.getSeasons(id)
        }.distinctUntilChanged()

        val seasons = flow {
            seasonsFlow.collect { seasons ->
                job?.cancel()
                // The previous job is cancelled before this clear because that job holds a
                // reference to the same list.
                updatedEpisodes.clear()

                val result = buildSeasonItems(seasons)
                // Refresh the episodes whose show id changed, a bounded number of times.
                if (updatedEpisodes.isNotEmpty() && loadedCount <= seasons.size * 2) {
                    job = viewModelScope.launchLogged {
                        loadedCount++
                        detailRepository.updateEpisodes(updatedEpisodes)
                    }
                }

                emit(result)
            }
        }
        // The flow is collected in viewModelScope's context only while the LiveData has active
        // observers.
        return seasons.asLiveData(viewModelScope.coroutineContext)
    }

    private fun consumePendingRefresh(): Boolean {
        val mustRefresh = pendingRefresh
        pendingRefresh = false
        return mustRefresh
    }

    private fun containsSelectedEpisode(season: SeasonModel): Boolean {
        if (selectedEpisodeId <= 0) return false
        // Episode ids are Long, so the selected id is widened before comparing; null episodes mean
        // no match.
        return season.episodios?.any { it.id == selectedEpisodeId.toLong() } ?: false
    }

    private fun <T> MutableLiveData<Resource<T>>.postNullValue() {
        value = Resource<T>().setLoading(null)
    }

    private fun buildSeasonItems(seasons: List<SeasonModel>) =
        seasons.map { season ->
            Carousel(season.id, DetailUtils.getSeasonName(season)).apply {
                // A season is downloadable only while the rights resolver is not initialized and
                // the season itself allows downloads.
                isDownloadable = !rightsManagementRepository.isInitialized && season.isDescargable
                info = buildSeasonInfo(season)
                items = buildEpisodeItems(season).toMutableList()
                hasSelectedEpisode = containsSelectedEpisode(season)
                serialId = season.serialId
            }
        }

    private fun buildEpisodeItems(season: SeasonModel): MutableList<CatalogItem> {
        val episodes = season.episodios ?: return mutableListOf()
        return episodes.mapTo(mutableListOf()) { episode ->
            val pair = rightsManagementRepository.getEpisodeRights(episode)
            val state = pair.first
            val rights: RightsInfo? = pair.second
            // The expiry comes from rights, falling back to the anonymous-access publication end.
            // The start time is the emission date or start hour, and null when there are no
            // rights. Recording needs recordingEnabled plus recordable rights; season recording
            // also requires serialId > 0.
            CatalogItem(
                episode.id,
                episode.idSeason,
                episode.title,
                rights?.expirationDate ?: episode.datosAccesoAnonimo?.fechaFinPublicacion,
                if (rights != null) (rights.emissionDate ?: rights.startHour) else null,
                episode.imageUrl,
                downloadEnabled && episode.descargable,
                recordingEnabled && rights != null && rights.isRecordable,
                recordingEnabled && rights != null && rights.isSeasonRecordable && season.serialId > 0,
                episode.ratingUrl,
                season.anno,
                episode.genre,
                rights?.videoUrl,
                state,
                rights?.assetType,
                rights?.showId,
                rights?.duration ?: 0,
                rights?.isPreferential ?: false
            ).apply {
                description = episode.description
                shareUrl = DetailUtils.getShareUrl(episode.links)
                serialId = season.serialId
                bookmark = episode.bookmark
                // recordingState 2 marks the episode as recorded and 0 or 1 as scheduled; any
                // other value sets neither flag.
                recorded = episode.recordingState == 2
                recordingScheduled = episode.recordingState in 0..1
                recordedBySerie = episode.isRecordedOrRecordingBySerie
                channelCode = rights?.codCadenaTv
                cdn = rights?.cdn
                streamEvents = rights?.streamEvents
                serviceUid = rights?.serviceUid
                casId = rights?.casId
                // Without rights the dial defaults to -1.
                dial = rights?.dial ?: -1
                audios = season.audios
                watermarkUrl = rights?.watermarkUrl
                thumbnailsUrl = rights?.thumbnailsUrl
                endRightsDate = rights?.endRightsDate
                forKids = season.isForKids
                // Action links are derived from the episode first, so the episode's loadedLinks
                // added next are included as well.
                LinkFinder.addActionLinks(episode)
                addLinks(episode.loadedLinks)

                // Keep the episode's own 'details' link, if it has one.
                LinkFinder.findLinkInList(episode.links, "details", null)?.let { link ->
                    addLink("details", link)
                }
                idSerie = season.idSerie
                temporada = season.temporada
                seasonNumber = season.seasonNumber
                episodeNumber = episode.episodeNumber
                bingeWatchingAction = episode.bingeWatchingAction

                // Defaults to false when there are no rights.
                u7dPermitted = rights?.isU7DPermitted ?: false

                // Update episode ids if required.
                rights?.showId?.let { showId ->
                    if (showId != episode.showId) {
                        // The episode model is changed in place and queued, and the queue is later
                        // handed to detailRepository.updateEpisodes.
                        episode.showId = showId
                        updatedEpisodes += episode
                    }
                }
            }
        }.apply {
            if (season.isOrdenacionDescendente) {
                // Reversal happens after mapping, so a descending season lists its last episode
                // first without changing how items are built.
                reverse()
            }
        }
    }

    /**
     * Header row for a season, built from the same season name and download flag that the carousel
     * uses.
     */
    private fun buildSeasonInfo(season: SeasonModel) = TextItem(
        season.idSerie,
        season.id,
        DetailUtils.getSeasonName(season),
        season.descripcion,
        season.imageUrl,
        season.isDescargable,
        season.trailerUrl
    )
}
