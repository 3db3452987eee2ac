/*
 * Adds video-on-demand behaviour to PlayerViewModel: thumbnail URLs for seeking, loading and
 * switching to a next episode, recording checks, saved audio and subtitle choices, and bookmark
 * registration. To switch episodes, loadNextEpisode must first store a detail in
 * playerData.nextEpisode, because playNextEpisode only switches when that detail has stream items.
 * A bookmark starts in registerBookmark, which builds a request from playerData. submitBookmark
 * then runs an Rx chain on the io scheduler that reads the context, works out an on-going flag
 * from the watched percentage, and sends the request to either the download or the regular
 * bookmark call. All methods read and change the inherited playerData in place.
 */
package player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleVodModel
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingRegisterModel
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.database.entities.sDModel.Context
import app.download.DownloadRepository
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.player.media.PlayerUtils
import com.google.android.exoplayer2.offline.Download
import app.pixel.PixelConstants
import app.repository.AdInfoRepository
import app.repository.AudioSubtitleVodRepository
import app.repository.BookMarkingRepository
import app.repository.CdnTokenManager
import app.repository.InitDataRepository
import app.repository.PlaybackRepository
import app.repository.ServiceDirectoryRepository
import app.repository.SessionRepository
import app.repository.StreamUrlBuilder
import app.repository.OfflineService
import app.repository.WatermarkRepository
import app.repository.YouboraManager
import app.resource.MenuConstants
import app.util.LinkResolver
import java.util.Locale

open class PlaybackViewModel(
    serviceDirectoryRepository: ServiceDirectoryRepository?,
    private val bookmarkingRepository: BookMarkingRepository,
    playbackRepository: PlaybackRepository?,
    sessionRepository: SessionRepository?,
    private val audioSubtitleRepository: AudioSubtitleVodRepository,
    adInfoRepository: AdInfoRepository?,
    watermarkRepository: WatermarkRepository?,
    initDataRepository: InitDataRepository?,
    youboraManager: YouboraManager?,
    voucherService: OfflineService?,
    private val thumbnailsRepository: StreamUrlBuilder,
    private val downloadRepository: DownloadRepository,
    cdnTokenManager: CdnTokenManager?
) : PlayerViewModel(
    serviceDirectoryRepository,
    playbackRepository,
    sessionRepository,
    adInfoRepository,
    watermarkRepository,
    initDataRepository,
    youboraManager,
    voucherService,
    cdnTokenManager
) {

    private var language: String? = null

    /**
     * A null contentId throws NullPointerException at the `!!` before the repository is called.
     */
    fun getDownloadItem(contentId: String?): Download? {
        return downloadRepository.getDownloadOrNull(contentId!!)
    }

    // Odd bookmark positions are rounded down to an even second before converting to milliseconds.
    val bookmarkMillis: Int
        get() = if (playerData.bookmarking != null) {
            val bookmarking = playerData.bookmarking!!
            // Example: 125 gives remainder 1, so (125 - 1) * 1000 = 124000, and 124 gives 124000
            // too. A negative odd value such as -3 has remainder -1, so it is not rounded and
            // gives -3000.
            val remainder = bookmarking % 2
            if (remainder > 0) (bookmarking - remainder) * 1000 else bookmarking * 1000
        } else {
            0
        }

    fun getThumbnailUrl(url: String?): Single<String> {
        return thumbnailsRepository.getThumbnailUrl(url!!)
    }

    fun getThumbnailCount(url: String?): Int {
        return thumbnailsRepository.getThumbnailCount(url!!)
    }

    fun getLanguage(): String? {
        return language
    }

    fun setLanguage(s: String?) {
        language = s
    }
    /**
     * VOD thumbnails depend only on the base URL and time; other content also passes
     * queryProfileThumb and the previous URL to the builder.
     */
    fun buildThumbnailUrl(baseUrl: String?, time: Long, previousUrl: String?): String? {
        return if (isVod) {
            thumbnailsRepository.buildVodThumbnailUrl(baseUrl, time)
        } else thumbnailsRepository.buildThumbnailUrl(baseUrl, time, queryProfileThumb, previousUrl)
    }

    /**
     * fillFromDetail reads vodItems[0], so this check keeps it from running on a missing or empty
     * list.
     */
    fun playNextEpisode(): Boolean {
        if (playerData != null &&
            playerData.nextEpisode != null &&
            playerData.nextEpisode?.vodItems != null &&
            !playerData.nextEpisode?.vodItems.isNullOrEmpty()
        ) {
            // Teardown is subscribed on the io scheduler and is not awaited, so the new data is
            // filled and loaded while the old stream may still be closing.
            tearDownStream()
                .subscribeOn(Schedulers.io())
                .subscribe()

            fillFromDetail(playerData.nextEpisode)
            // The ad session is destroyed before loadPlayerData so the next episode does not reuse
            // it.
            adsManager.destroyPulseSession()
            loadPlayerData(playerData)
            return true
        }
        return false
    }

    private fun fillFromDetail(model: DetailModel?) {
        val _streamData = model!!.vodItems!![0]
        // Only the first stream item is used, and the destructuring takes fields by position (1,
        // 4, 12, 13 and 15), so reordering that data class's properties silently changes what is
        // copied.
        val (assetType, _, _, casId, _, _, _, _, _, _, _, url, streamEvents, _, urlThumb) = _streamData

        playerData.assetType = assetType
        playerData.url = url
        playerData.urlThumb = urlThumb
        playerData.casId = casId

        playerData.id = model.id
        playerData.contentID = model.id
        playerData.title = model.titulo
        playerData.durationInMinutes = model.duracion
        // Resetting to 0 makes the next episode start from the beginning; bookmarkMillis then
        // returns 0.
        playerData.bookmarking = 0
        playerData.streamEvents = streamEvents

        // The standard links are added to the model before loadedLinks is read, so
        // playerData.links includes them.
        LinkResolver.addStandardLinks(model)
        playerData.links = model.loadedLinks
    }

    fun registerBookmark() {
        if (playerData == null) return
        val bmModel = BookMarkingRegisterModel()
        bmModel.objectID = playerData.id.toString()
        // Integer division by 1000, e.g. 125500 becomes 125; a negative result is clamped to 0 on
        // the next line.
        val d: Int =
            if (playerData.bookmarking != null) playerData.bookmarking!! / 1000 else 0
        bmModel.timeElapsed = d.coerceAtLeast(0)
        bmModel.family = resolveFamily()
        bmModel.addBookmarkLink = playerData.getLink("book_add")
        submitBookmark(bmModel)
    }

    private fun resolveFamily(): String {
        val type = playerData?.assetType
        // Matches "U7D" and "NPVR" exactly and case-sensitively, the same test isRecording uses.
        return if (playerData != null && type != null && (type == "U7D" || type == "NPVR")) {
            "rec"
        } else {
            "vod"
        }
    }

    fun getBookmarkObjectId(): String {
        var bookmarkObjectId = "n"
        if (playerData.assetType != null) {
            // Unlike resolveFamily, this lowercases the type with the default locale before
            // comparing it to the PixelConstants codes. Recordings use their id, and every other
            // case returns "n".
            if (playerData.assetType!!.lowercase(Locale.getDefault()) == PixelConstants.PRODUCT_CODE_U7D
                || playerData.assetType!!.lowercase(Locale.getDefault()) == PixelConstants.NPVR_TYPE
            ) {
                bookmarkObjectId = playerData.id.toString()
            }
        }
        return bookmarkObjectId
    }

    fun getContentKey(): String {
        val contentKey: Any? = if (playerData.assetType != null) {
            // Recordings are keyed by contentID and other types by id; with no asset type the key
            // is "n". A null id or contentID becomes the string "null" through toString.
            when (playerData.assetType!!.lowercase(Locale.getDefault())) {
                PixelConstants.PRODUCT_CODE_U7D -> playerData.contentID
                PixelConstants.NPVR_TYPE -> playerData.contentID
                else -> playerData.id
            }
        } else {
            "n"
        }
        return contentKey.toString()
    }


    fun onAudioSelected(selection: String?) {
        Logger.debug(" ---> registerAudioSelected()")
        audioSubtitleRepository.registerVodAudioTrack(selection)
    }

    fun onSubtitleSelected(selection: String?) {
        Logger.debug(" ---> registerSubtitleSelected()")
        audioSubtitleRepository.registerVodSubtitleTrack(selection)
    }

    fun getAudioSubtitleModel(): Single<AudioSubtitleVodModel> {
        Logger.debug("---> getAudioSubtitleVoD_BBDD()")
        // The repository read is deferred until subscription; a null result is turned into an
        // IllegalStateException error rather than a null value.
        return Single.create<AudioSubtitleVodModel> { emitter ->
            val audioSubtitleVodModel = audioSubtitleRepository.getSelectedVodAudioSubtitle()
            if (audioSubtitleVodModel != null) {
                emitter.onSuccess(audioSubtitleVodModel)
            } else {
                emitter.onError(IllegalStateException())
            }
        }
    }

    fun isRecording(): Boolean {
        val type = playerData?.assetType
        return playerData != null && type != null && (type == "U7D" || type == "NPVR")
    }

    fun isRecordingAllowed(): Boolean {
        // True only when the last playback error counts as an authentication error and the asset
        // is a recording; isVodAllowed applies the same test to VOD.
        return PlayerUtils.isAuthenticationError(lastException) && isRecording()
    }

    fun isVodAllowed(): Boolean {
        return PlayerUtils.isAuthenticationError(lastException) && isVod
    }

    fun loadNextEpisode(): LiveData<DetailModel> {
        val data = MutableLiveData<DetailModel>()
        // The detail is fetched for the current playerData.id and, on success, stored as
        // nextEpisode, which playNextEpisode later reads.
        val contentId = playerData?.id
        if (playerData == null || contentId == null) {
            Logger.error("ContentID is null")
            // Observers get null both when there is no id and when the request fails. postValue
            // delivers the value asynchronously on the main thread.
            data.postValue(null)
            return data
        }
        Logger.debug("ContentID: %d", contentId)
        streamRepository.getDetail(contentId).subscribeOn(Schedulers.io()).subscribe(object : DisposableSingleObserver<DetailModel>() {
            override fun onSuccess(detailModel: DetailModel) {
                playerData.nextEpisode = detailModel
                data.postValue(detailModel)
            }

            override fun onError(throwable: Throwable) {
                playerData.nextEpisode = null
                data.postValue(null)
            }
        })
        return data
    }

    private fun submitBookmark(bmModel: BookMarkingRegisterModel) {
        Logger.debug(" --> launchRegisterBookmarking() %s", bmModel.objectID)
        val percent =
            if (playerData.bookmarking != null) (playerData.bookmarking!! * 100 / playerData.duration).toInt() else 0
        val isDownloading = playerData.typeOfContent == "DOWNLOAD"

        // A failed context lookup becomes an empty Context. Any error while working out the flag,
        // such as a vistocompleto that is not a number, falls back to SECOND_POSITION. Any later
        // error, including a failed repository call, becomes -1 instead of reaching onError.
        contextRepository.findContext().onErrorReturnItem(Context())
            .zipWith(Single.just(percent)) { contextDetail, _percent ->
                resolveOnGoingFlag(contextDetail, _percent)
            }
            .onErrorReturnItem(MenuConstants.SECOND_POSITION)
            .zipWith(Single.just(bmModel)) { b, model -> applyOnGoing(b, model) }
            .zipWith(Single.just(isDownloading)) { model, isDl ->
                registerBookmarkFor(this, model, isDl)
            }
            .onErrorReturnItem(-1)
            .subscribeOn(Schedulers.io())
            .subscribe(BookmarkObserver())
    }

    private class BookmarkObserver : DisposableSingleObserver<Int>() {
        /**
         * A negative value can only come from the onErrorReturnItem(-1) step, so it is logged as a
         * failure; registerBookmarkFor returns 0 on success.
         */
        override fun onSuccess(retVal: Int) {
            val result = if (retVal < 0) "failed" else "succeeded"
            Logger.debug(" <-- launchRegisterBookmarking() %s", result)
        }

        override fun onError(e: Throwable) {
            // Reached only if an error gets past the chain's fallbacks.
            Logger.debug(" <-- launchRegisterBookmarking() failed: %s", e.message)
        }
    }

    companion object {

        // Compares the watched percentage with the context's "vistocompleto" threshold.
        private fun resolveOnGoingFlag(contextDetail: Context?, percent: Int): Int {
            // A percentage at or above vistocompleto marks the bookmark as finished (FIRST_POSITION, 0).
            // A null context or null threshold always yields SECOND_POSITION (1).
            return if (contextDetail != null && contextDetail.vistocompleto != null && percent >= contextDetail.vistocompleto!!.toInt()) {
                MenuConstants.FIRST_POSITION
            } else MenuConstants.SECOND_POSITION
        }

        /**
         * Changes the request in place and returns the same instance so the next zip step receives
         * it with onGoing set.
         */
        private fun applyOnGoing(onGoing: Int?, bmModel: BookMarkingRegisterModel): BookMarkingRegisterModel {
            bmModel.onGoing = onGoing
            return bmModel
        }

        private fun registerBookmarkFor(viewModel: PlaybackViewModel, model: BookMarkingRegisterModel?, isDownloading: Boolean): Int {
            // Downloaded content goes to a separate bookmark call. A null model throws at `!!`,
            // and the chain turns that error into -1.
            if (isDownloading) {
                viewModel.bookmarkingRepository.registerBookmarkForDownload(model!!)
            } else {
                viewModel.bookmarkingRepository.registerBookmark(model!!)
            }
            return 0
        }
    }
}
