package player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device3.Constants
import app.download2.DownloadRepository
import app.downloads.DownloadItem
import logging.Logger
import app.offline.LoginManager
import app.player.PlaybackLinks
import app.player.PlayerDataFactory
import app.player.usecase.FinishSessionUseCase
import app.player.usecase.StartPlayerSessionUseCase
import app.refresh.NeedRefreshUseCase
import app.refresh.ViewingState
import app.repository.AdsRepository
import app.repository.AudioSubtitleRepository
import app.repository.BookMarkingRepository
import app.repository.CdnTokenManager
import app.repository.DeviceIdRepository
import app.repository.InitDataRepository
import app.repository.PlayerRepository
import app.repository.RightsManagementRepository
import app.repository.ServiceDirectoryRepository
import app.repository.ServiceRepositoryImpl
import app.repository.SessionRepositoryImpl
import app.repository.ThumbnailUrlBuilder
import app.repository.VoucherInfoRepository
import app.repository.WatermarkRepository
import app.repository.YouboraTracker
import app.rights.RightsState
import app.text.startsWithIgnoreCase
import app.util3.SingleEventLiveData
import app.util3.addActionLinks
import app.util3.awaitValue
import app.util3.launch
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleModel
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingRegisterModel
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.database.entities.sDModel.Context
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * VOD player view model on top of PlayerViewModel. Adds next-episode handling, bookmark
 * registration, thumbnail chunk URLs, and audio and subtitle persistence.
 */
open class VodViewModel constructor(
    sdRepository: ServiceDirectoryRepository,
    private val bookMarkingRepo: BookMarkingRepository,
    playerRepository: PlayerRepository,
    sessionRepository: SessionRepositoryImpl,
    private val audioSubtitleVodRepository: AudioSubtitleRepository,
    adsRepo: AdsRepository,
    watermarkRepository: WatermarkRepository,
    initDataRepository: InitDataRepository,
    youboraRepository: YouboraTracker,
    voucherInfoRepository: VoucherInfoRepository,
    private val thumbnailsRepo: ThumbnailUrlBuilder,
    private val downloadRepository: DownloadRepository,
    cdnRepository: CdnTokenManager,
    startPlayerSessionUseCase: StartPlayerSessionUseCase,
    deviceIdRepository: DeviceIdRepository,
    signOnRepository: ServiceRepositoryImpl,
    loginManager: LoginManager,
    finishSessionUseCase: FinishSessionUseCase,
    needRefreshUseCase: NeedRefreshUseCase,
    private val rightsManagementRepository: RightsManagementRepository,
) : PlayerViewModel(
    sdRepository,
    playerRepository,
    sessionRepository,
    adsRepo,
    watermarkRepository,
    initDataRepository,
    youboraRepository,
    voucherInfoRepository,
    cdnRepository,
    startPlayerSessionUseCase,
    deviceIdRepository,
    signOnRepository,
    loginManager,
    finishSessionUseCase,
    needRefreshUseCase
) {
    private var baseUrlThumb: String? = null

    private val upsellLinkData = SingleEventLiveData<String?>()
    /**
     * Exposed alias of upsellLinkData, returned by getUpsellLink.
     */
    private var upsellLink: SingleEventLiveData<String?> = upsellLinkData

    sealed class AccessState {
        data object Available : AccessState()
        data object NotAvailable : AccessState()

        class UpgradeRequiredState(val rightState: RightsState) : AccessState()
    }


    /**
     * Throws if nextEpisode or its vodItems is null, or if vodItems is empty. Only the first VOD
     * item is used. bookmarking is reset to 0 so the next episode starts from the beginning.
     */
    private fun copyNextEpisodeToPlayer(nextEpisode: DetailModel?) {
        nextEpisode!!.vodItems!!.let { vodItems ->
            val (assetType, _, _, casId, _, _, _, _, _, _, _, url, streamEvents, _, urlThumb) = vodItems[0]

            getPlayerDataModel()?.let {
                it.assetType = assetType
                it.url = url
                it.urlThumb = urlThumb
                it.casId = casId
                it.setId(nextEpisode.id)
                it.contentID = nextEpisode.id
                it.title = nextEpisode.titulo
                it.durationInMinutes = nextEpisode.duracion
                it.bookmarking = 0
                it.streamEvents = streamEvents
            }

            addActionLinks(nextEpisode)

            // Runs after addActionLinks so the links added there are included.
            getPlayerDataModel()?.links = nextEpisode.getLoadedLinks()
        }
    }

    /**
     * Resolves rights for the next episode and sets up playback if available.
     *
     * @return the resolved [AccessState] for the next episode.
     */
    fun resolveNextEpisodeAccess(): AccessState {
        // Without a model or a loaded next episode there is nothing to resolve. Run
        // fetchNextEpisode first.
        val metadata = getPlayerDataModel() ?: return AccessState.NotAvailable
        val nextEpisode = metadata.nextEpisode ?: return AccessState.NotAvailable
        // Only the first element of the returned pair is used.
        val rights = rightsManagementRepository.getRightsForDetail(nextEpisode).first

        return when {
            // No rights resolved for the next episode counts as not available.
            rights == null -> AccessState.NotAvailable

            rights.isAvailableState -> {
                getPlayerDataModel()?.nextEpisode?.vodItems?.let { nextEpisodeVodItem ->
                    if (nextEpisodeVodItem.isNotEmpty()) {
                        // The order matters. The current stream is torn down before the model is
                        // overwritten, and the ads session is dropped before loading. metadata is
                        // the same model object that was updated in place, so loadPlayerData sees
                        // the next episode.
                        tearDownStream()
                        copyNextEpisodeToPlayer(getPlayerDataModel()?.nextEpisode)
                        getAdsRepo().destroyPulseSession()
                        loadPlayerData(metadata)
                        AccessState.Available
                    } else AccessState.NotAvailable
                } ?: AccessState.NotAvailable
            }

            // The rights are passed along so the caller can offer the upgrade or rental.
            rights.isUpgradeOrRentOrDouble -> AccessState.UpgradeRequiredState(rights)

            else -> AccessState.NotAvailable
        }
    }

    private fun launchRegisterBookmarking(model: BookMarkingRegisterModel) {
        Logger.debug(" --> launchRegisterBookmarking() %s", model.objectID)
        var bookmarking = 0

        getPlayerDataModel()?.bookmarking?.let { position ->
            getPlayerDataModel()?.let {
                // Percent watched, truncated. With a position of 1800 and a duration of 3600 this
                // gives 50. Both values need the same unit.
                bookmarking = (position.toInt() * 100 / it.duration).toInt()
            }
        }

        // Downloaded content is registered through a separate repository call.
        val isDownload = getPlayerDataModel()?.typeOfContent == "DOWNLOAD"
        // Every stage falls back instead of failing. A context error becomes an empty Context,
        // which has no threshold, so the status is IN_PROGRESS. A status error also becomes
        // IN_PROGRESS. The observer receives 0 when registration succeeds and -1 on any error.
        getSdRepository().getContext()
            .onErrorReturnItem(Context())
            .zipWith(Single.just(bookmarking)) { context: Context?, progress: Int -> computeWatchedStatus(context, progress) }
            .onErrorReturnItem(ViewingState.IN_PROGRESS)
            .zipWith(Single.just(model)) { onGoing: Int?, bmModel: BookMarkingRegisterModel ->
                bmModel.onGoing = onGoing
                bmModel
            }
            .zipWith(Single.just(isDownload)) { registerModel: BookMarkingRegisterModel?, download: Boolean ->
                if (download) {
                    bookMarkingRepo.registerDownloadBookmarking(registerModel!!)
                } else {
                    bookMarkingRepo.registerBookmarking(registerModel!!)
                }
                0
            }
            .onErrorReturnItem(-1)
            .t(Schedulers.b())
            .subscribe(BookmarkRegisterObserver())
    }

    /**
     * Returns FINISHED once progress reaches the context's vistocompleto threshold, otherwise
     * IN_PROGRESS. With a threshold of "90", a progress of 92 is FINISHED.
     */
    private fun computeWatchedStatus(context: Context?, bookmarking: Int): Int {
        var onGoing: Int? = ViewingState.IN_PROGRESS
        if (context != null && context.vistocompleto != null) {
            val vistocompleto = context.vistocompleto
            // A non-numeric vistocompleto makes parseInt throw. Inside the zip chain that error
            // becomes IN_PROGRESS.
            if (bookmarking >= Integer.parseInt(vistocompleto)) {
                onGoing = ViewingState.FINISHED
            }
        }
        return onGoing!!
    }

    /**
     * Bookmarking family: "rec" for U7D and NPVR assets, "vod" otherwise
     */
    private val family: String
        get() =
            if (getPlayerDataModel() != null
                && getPlayerDataModel()?.assetType != null
                && (getPlayerDataModel()?.assetType == "U7D" || getPlayerDataModel()?.assetType == "NPVR")
            )
                "rec"
            else
                "vod"

    /**
     * Gets from Data the string with the THUMB url
     *
     * @return a Single with the thumbnail url
     */
    fun fetchThumbnail(urlThumb: String?): Single<String> =
        thumbnailsRepo.getThumbnail(urlThumb!!)

    /**
     * Gets the size of the resource at the given url
     */
    fun getResourceSize(url: String?): Int {
        return thumbnailsRepo.getResourceSize(url!!)
    }

    /**
     * Builds the url of a thumbnail chunk
     *
     * @param origin the origin of the chunk
     * @param chunk the chunk
     * @param finalUrlBase the base url used for non-offline content
     * @return a String with the chunk Url
     */
    fun buildChunkUrl(
        origin: String?,
        chunk: Long,
        finalUrlBase: String?
    ): String {
        // Offline content uses a local chunk URL, which needs no CDN token or base URL.
        return if (isOfflineContent()) {
            thumbnailsRepo.buildLocalChunkUrl(origin, chunk)
        } else {
            thumbnailsRepo.buildChunkUrl(
                origin,
                chunk,
                getCdnToken(),
                finalUrlBase
            )
        }
    }

    fun getUpsellLink(): SingleEventLiveData<String?> = upsellLink

    /**
     * Gets the id of the current asset for U7D and NPVR assets
     *
     * @return the id needed, "n" otherwise
     */
    fun getContentIdOrDefault(): String {
        // "n" stays for every asset type except U7D and NPVR. The comparison lowercases with the
        // default locale before matching the constants.
        var contentId = "n"
        if (getPlayerDataModel()?.assetType != null) {
            if (getPlayerDataModel()?.assetType!!.lowercase(Locale.getDefault()).equals(Constants.u7dKey)
                || getPlayerDataModel()?.assetType?.lowercase(Locale.getDefault()).equals(Constants.npvrKey)
            ) {
                contentId = getPlayerDataModel()?.id.toString()
            }
        }
        return contentId
    }

    /**
     * Returns the sub type for U7D assets that have one, the asset type otherwise
     */
    fun getAssetTypeOrSubType(): String? {
        // U7D is matched as a case-insensitive prefix, and subType is returned only when it is
        // non-null.
        return if (getPlayerDataModel()?.assetType?.startsWithIgnoreCase("U7D") == true &&
            getPlayerDataModel()?.subType != null
        ) {
            getPlayerDataModel()?.subType
        } else {
            getPlayerDataModel()?.assetType
        }
    }

    /**
     * Gets the content ID for the current asset
     *
     * @return the id needed
     */
    fun getContentId(): String? {
        var contentId = "n"
        if (getPlayerDataModel()?.assetType != null) {
            // Recordings use contentID, other assets use id. If the chosen value is null, the
            // result is the string "null". "n" is returned only when assetType is null.
            var id = if (getPlayerDataModel()?.assetType?.lowercase(Locale.getDefault()).equals(Constants.u7dKey)
                || getPlayerDataModel()?.assetType?.lowercase(Locale.getDefault()).equals(Constants.npvrKey)
            ) {
                getPlayerDataModel()?.contentID
            } else {
                getPlayerDataModel()?.id
            }
            contentId = id.toString()
        }
        return contentId
    }

    /**
     * Gets the freemium pricing from the service directory context
     */
    fun getFreemiumPricing(): String? {
        val context = getSdRepository().getCachedContext()
        return context?.freemiumPricing
    }

    /**
     * Sets the base url of the thumbs
     *
     * @param baseUrlthumb the url of the thumb to base the other ones on it
     */
    fun setBaseUrlThumb(baseUrlthumb: String?) {
        baseUrlThumb = baseUrlthumb
    }

    fun getBaseUrlThumb(): String? {
        return baseUrlThumb
    }

    /**
     * Exact, case-sensitive match, unlike the lowercased checks in getContentIdOrDefault and
     * getContentId. family uses the same rule.
     */
    val isPlayableRecording: Boolean
        get() = (getPlayerDataModel() != null
                && getPlayerDataModel()?.assetType != null
                && (getPlayerDataModel()?.assetType == "U7D" || getPlayerDataModel()?.assetType == "NPVR"))


  fun canShowRecordingOption(): Boolean {
    // Requires both a recoverable error and a U7D or NPVR asset.
    return PlayerDataFactory.isRecoverableError(getPlayerError()) && isPlayableRecording
  }

  /**
   * Requires both a recoverable error and offline content.
   */
  fun isPremiumRecordingAvailable(): Boolean =
    PlayerDataFactory.isRecoverableError(getPlayerError()) && isOfflineContent()

    /**
     * Requires both a retryable license error and offline content.
     */
    fun isDownloadAvailable(): Boolean =
        PlayerDataFactory.isRetryableLicenseError(getPlayerError()) && isOfflineContent()

    /** Gets the upsell url for the user's profile and posts it, or null on error,
     * to the upsell link LiveData */
    fun onLinkFromUpsellDialogClicked() {
        viewModelScope.launch(Dispatchers.b()) {
            // A null profile, or one other than CASUAL or OTT, throws. The failure branch then
            // posts null. An endpoint without an address posts null through the success branch.
            runCatching {
                val endpointName = getUserProfile()?.let { profile ->
                    when {
                        profile.equals("CASUAL", ignoreCase = true) -> "suscripcion_freemium"
                        profile.equals("OTT", ignoreCase = true) -> "suscripcion_ott"
                        else -> ""
                    }.takeIf { it.isNotEmpty() }
                } ?: throw IllegalArgumentException("Invalid endpoint name for profile: ${getUserProfile()}")

                val endpoint = getSdRepository().getEndpoint("movistarplus/enlaces", endpointName).awaitValue()
                endpoint?.address
            }.onSuccess { link ->
                upsellLinkData.m(link)
            }.onFailure { error ->
                Logger.error("Error getting upsell link: %s", error.message)
                upsellLinkData.m(null)
            }
        }
    }

    /**
     * Tracks the next episode event
     */
    fun trackNextEpisodeEvent() {
        // The status carries the next episode's id, or "null" when none is loaded.
        newAnalyticsEvent()
            .setType(13)
            .setKey(Constants.playerEventKey)
            .setOrigin(Constants.playerOrigin)
            .setPath(Constants.playerPath)
            .setLocale(Constants.nextEpisodeAction)
            .setLanguageCode(Constants.emptyValue)
            .setQuery(Constants.emptyValue)
            .setStatus(
                getPlayerDataModel()?.nextEpisode?.id.toString()
            )
            .build()
    }



    /**
     * Tracks the copy link event
     *
     * @param isCopyButton boolean indicating if the event is from the copy button
     */
    fun trackCopyLinkEvent(isCopyButton: Boolean) {
        // The parameter picks the copy or share value. The status carries the next episode's id,
        // or "null".
        newAnalyticsEvent()
            .setType(13)
            .setKey(Constants.playerEventKey)
            .setOrigin(Constants.playerOrigin)
            .setPath(Constants.playerPath)
            .setLocale(Constants.copyLinkAction)
            .setLanguageCode(Constants.emptyValue)
            .setQuery(Constants.emptyValue)
            .setStatus(
                getPlayerDataModel()?.nextEpisode?.id.toString()
            )
            .setTags(arrayOf(Constants.copyLinkTag))
            .setParams(arrayOf(if (isCopyButton) Constants.copyButtonValue else Constants.shareButtonValue))
            .build()
    }


  /**
   * bookmarking is registered
   */
  @Suppress("MagicNumber", "ExpressionBodyPrimaryConstructor")
  fun registerBookmark() {
    // Without a player model there is nothing to register.
    if (getPlayerDataModel() == null) return
    with(BookMarkingRegisterModel()) bookmarking@{
      this@bookmarking.objectID = getPlayerDataModel()?.id.toString()

      // Divides bookmarking by 1000 and clamps the result at 0, so 125500 becomes 125. When
      // bookmarking is null the value is 0.
      this@bookmarking.timeElapsed = (
        if (getPlayerDataModel()?.bookmarking != null) ((getPlayerDataModel()?.bookmarking as Int) / 1000) else 0
      ).coerceAtLeast(0)
      this@bookmarking.family = this@VodViewModel.family
      this@bookmarking.addBookmarkLink = getPlayerDataModel()?.let { PlaybackLinks.findLink(it, "book_add") }

      // Register bookmarking
      launchRegisterBookmarking(this@bookmarking)
    }
  }

    /** User selected audio lang and ask repo for save it on BBDD */
    fun registerAudioSelected(audioLang: String?) {
        Logger.debug(" ---> registerAudioSelected()")
        val modelAudioSubtitle = getAudioSubtitleModel()
        modelAudioSubtitle.audioLang = audioLang

        // The model is changed synchronously, but it is saved later on viewModelScope.
        launch(viewModelScope) {
            audioSubtitleVodRepository.saveAudioLang(modelAudioSubtitle)
        }
    }

    /** User selected subtitle lang and ask repo for save it on BBDD */
    fun registerSubtitleSelected(subtitleLang: String?) {
        Logger.debug(" ---> registerSubtitleSelected()")
        val modelAudioSubtitle = getAudioSubtitleModel()
        modelAudioSubtitle.subtitleLang = subtitleLang

        // Same as registerAudioSelected: the model is changed now and saved later in the
        // coroutine.
        launch(viewModelScope) {
            audioSubtitleVodRepository.saveSubtitleLang(modelAudioSubtitle)
        }
    }

    /**
     * Fetches the next episode for the currently selected episode.
     *
     * Returns a LiveData with a detailModel with the next episode data and fills up the nextEpisode for the VOD.
     * Returns a null detailModel and the nextEpisode in the VOD is also null if there is an exception on the request to obtain the next episode detail.
     * @return A LiveData with either metadata for the next episode on SUCCESS or NULL on ERROR.
     */
    fun fetchNextEpisode(): LiveData<DetailModel?> {
        val nextEpisodeLiveData = MutableLiveData<DetailModel?>()
        // The id is read again inside the coroutine. Any exception clears nextEpisode, so
        // resolveNextEpisodeAccess then returns NotAvailable.
        if (getPlayerDataModel()?.id != null) {
            launch(viewModelScope) {
                val id = getPlayerDataModel()?.id
                Logger.debug("ContentID: %d", id)
                try {
                    val nextEpisodeResponse = getPlayerRepository().getNextEpisode(id!!)
                    getPlayerDataModel()?.nextEpisode = nextEpisodeResponse
                    nextEpisodeLiveData.m(nextEpisodeResponse)
                } catch (networkError: Exception) {
                    getPlayerDataModel()?.nextEpisode = null
                    nextEpisodeLiveData.m(null)
                }
            }
        } else {
            Logger.error("ContentID is null")
            // With no id, null is posted at once and no request is made.
            nextEpisodeLiveData.m(null)
        }
        return nextEpisodeLiveData
    }

    /**
     * Reads the stored audio and subtitle selection for the current content,
     * failing with [IllegalStateException] when there is none
     */
    fun getAudioSubtitleVod(): Single<AudioSubtitleModel> {
        Logger.debug("---> getAudioSubtitleVoD_BBDD()")
        // The stored selection is read on each subscription, not when this method is called.
        return Single.create { emitter ->
            val model = audioSubtitleVodRepository.getAudioSubtitle(getAudioSubtitleModel())
            if (model != null) {
                emitter.onSuccess(model)
            } else {
                // No stored selection is reported as an error rather than as an empty model.
                emitter.onError(IllegalStateException())
            }
        }
    }

    // Configuration for Download related methods
    fun getDownloadItem(id: String?): DownloadItem? = downloadRepository.getDownload(id!!)


    /**
     * calculate the current playback position rounded down to an even second, in milliseconds
     */
    fun getBookmarkingMillis(): Int =
        getPlayerDataModel()?.bookmarking?.let { rawBookmarking ->
            val bookmarking = rawBookmarking.toInt()

            // Rounds down to an even number before scaling, so 7 gives 6 and then 6000. A negative
            // odd value has a remainder of -1 or less, so it is left as it is.
            val cachedBookmarking = (bookmarking % 2).let { beforeSecond ->
                if (beforeSecond > 0) bookmarking - beforeSecond else bookmarking
            }
            cachedBookmarking * 1000
        } ?: 0
}
