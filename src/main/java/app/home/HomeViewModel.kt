/*
 * Acts as the home screen's ViewModel: it turns incoming deeplink intents into one-shot LiveData
 * events, resolves content ids into detail URLs, downloads and opens details, and works out
 * whether a user may play. A content id becomes a URL through the service directory template in
 * buildDetailUrlList, is downloaded in requestDetail, gets its bookmark, and then either opens
 * directly or goes through checkTrackedSeries and, for finished series, unfollowSeries before
 * opening. Each outcome ends in detailState as a status code plus an optional detail. RxJava
 * chains and viewModelScope coroutines both feed the same LiveData through postValue, so results
 * may arrive from any thread. Event LiveData keep their value until the matching clear method
 * resets it.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.login.LoginMediatorResult
import app.startup.LoginManager
import app.util.AppPreferences
import app.util.ContentTypeMapper
import app.util.PlayServicesCheck
import app.util.awaitSingle
import app.util.DetailHelper.buildDetail
import app.util.DetailHelper.getPlayableId
import app.util.DetailHelper.isPlayableFutureContent
import com.callarix.android.App
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel
import com.callarix.android.models.database.entities.cfgMenuModel.Menu
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.profilesModel.SelectedProfileAvatar
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.TheDetail
import com.callarix.android.models.domain.TrackingState
import app.repository.SessionState
import app.repository.BookMarkingRepository
import app.repository.BoBDeviceDiscovery
import app.repository.CfgMenuRepository
import app.repository.ContentListRepository
import app.repository.DownloadsRepository
import app.repository.OfflineService
import app.repository.ProfileRepository
import app.repository.RightsEvaluator
import app.repository.SeasonRepository
import app.repository.ServiceDirectoryRepository
import app.repository.StbDiscovery
import app.repository.TrackingSeriesRepo
import app.repository.VoucherService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * ViewModel de la Home: gestiona los deeplinks, la apertura de detalles, el seguimiento de series
 * y el estado de sesión del usuario.
 */
class HomeViewModel(
    private val cfgAppRepository: CfgMenuRepository,
    private val loginRepository: SessionState,
    private val profileRepository: ProfileRepository,
    private val sdRepo: ServiceDirectoryRepository,
    private val downloadValuesRepo: DownloadsRepository,
    private val voucherInfoRepo: VoucherService,
    private val offlineRepo: OfflineService,
    private val stbDiscoveryRepository: StbDiscovery,
    private val boBDiscoveryRepository: BoBDeviceDiscovery,
    private val detailRepository: SeasonRepository,
    private val rightsRepository: RightsEvaluator,
    private val preferenceHandler: AppPreferences,
    private val loginManager: LoginManager,
    private val bookMarkingRepository: BookMarkingRepository,
    private val castRepository: ContentListRepository,
    private val trackingSeriesRepository: TrackingSeriesRepo
) : ViewModel() {

    // Resultado de abrir un detalle: código de estado y, si es reproducible, el detalle.
    private val detailState = MutableLiveData<Pair<Int, TheDetail?>?>(null)

    /**
     * The class never branches on these flags, or on profileIndex and splashShown; they are only
     * stored and returned through the accessors further down, so they live as long as the
     * ViewModel.
     */
    private var restoreFlag = false
    private var firstLoad = false
    /**
     * Written as a side effect of emitUserState; it stays 0 until checkUserState has been
     * subscribed at least once.
     */
    private var userState = 0

    /**
     * Public and mutable, and not read anywhere in this class.
     */
    var selectedMenu: Menu? = null

    private var splashShown = false

    /**
     * The first value is true when the submenu lookup finished without an exception. It can still
     * be true with a null submenu if the repository returns null.
     */
    private val selectedSubmenu = MutableLiveData<Pair<Boolean, Submenu?>?>(null)
    private var profileIndex = 0

    /**
     * Group and key used by buildDetailUrlList to look up the detail URL template in the service
     * directory.
     */
    private val endpointGroup = "movistarplus/consultas"
    private val endpointKey = "ficha_notificaciones"

    /**
     * Holds "deeplinkType" plus either "contentId", "urlDeeplink" with "urlList", or "submenu".
     * The value stays set until clearPlayDeeplink, so a re-subscribing observer sees it again.
     */
    private val playDeeplinkState = MutableLiveData<Bundle?>(null)
    private val loginCodeState = MutableLiveData<Bundle?>(null)
    /**
     * Set to true only by a deeplink whose URI text contains "checkcredentials";
     * clearCheckCredentials puts it back to null.
     */
    private val checkCredentialsState = MutableLiveData<Boolean?>(null)

    /**
     * Goes true only for icon-triggered submenu lookups, and findSubmenu resets it to false
     * whether the lookup succeeds or fails.
     */
    private val loadingState = MutableLiveData(false)

    /**
     * Exposes the cast repository's label LiveData directly, without a copy.
     */
    val mediaChannelError: LiveData<String> get() = castRepository.labelLiveData

    /**
     * Codes posted here: 0 with the detail when it is playable, 3 when it is playable future
     * content, 2 when it is neither, and 1 with null on any failure to resolve, download or track.
     */
    fun getDetailState(): LiveData<Pair<Int, TheDetail?>?> = detailState

    /**
     * LiveData con el bundle del deeplink de navegación (reproducción, detalle o sección).
     */
    val deeplinkEvents: LiveData<Bundle?> get() = playDeeplinkState

    /**
     * LiveData con el código recibido en el deeplink de login.
     */
    val loginCodeEvents: LiveData<Bundle?> get() = loginCodeState

    fun isSplashShown(): Boolean = splashShown
    fun isFirstLoad(): Boolean = firstLoad

    fun getCheckCredentialsState(): LiveData<Boolean?> = checkCredentialsState
    fun getSubmenuState(): LiveData<Pair<Boolean, Submenu?>?> = selectedSubmenu

    fun getDownloadCount(): LiveData<Int> = downloadValuesRepo.getDownloadCount()

    /**
     * Crea un Single que emite `true` de forma inmediata.
     */
    fun createTrueSingle(): Single<Boolean> = Single.create { it.onSuccess(true) }

    /**
     * Abre [detailToPlay] si es válido; si no, vuelve a consultar el seguimiento de [detail].
     */
    private fun emitDetail(detail: TheDetail, detailToPlay: TheDetail) {
        // Runs on the main thread because unfollowSeries observes on
        // AndroidSchedulers.mainThread(); an id of zero or below counts as having no episode.
        if (detailToPlay.id > 0) {
            openDetail(detailToPlay)
        } else {
            checkTrackedSeries(detail)
        }
    }

    /**
     * Indica si el repositorio de cast reconoce contenido válido para [detail].
     */
    fun hasDetailRights(detail: TheDetail?): Boolean {
        // The false flag is passed through unchanged to buildDetailItems, and a null detail is
        // handed on as it is.
        val items = castRepository.buildDetailItems(detail, false)
        return castRepository.containsItems(items)
    }

    /**
     * True only when the offline count is exactly 1; a count of 0 or 2 gives false.
     */
    fun createSplashEnabledSingle(): Single<Boolean> = Single.create { emitter ->
        emitter.onSuccess(offlineRepo.getOfflineCount() == 1)
    }

    /**
     * Publica el estado del detalle según pueda reproducirse o no.
     */
    private fun openDetail(detail: TheDetail) {
        // Playability is checked first, so a detail that is both playable and future content is
        // posted as code 0 with the detail.
        if (detail.buttonsInfo.isPlayable()) {
            detailState.postValue(Pair(0, detail))
        } else if (isPlayableFutureContent(detail)) {
            detailState.postValue(Pair(3, null))
        } else {
            detailState.postValue(Pair(2, null))
        }
    }

    /**
     * Si el contenido es seguible (usuario no anónimo, serie o temporada, botón seguible),
     * consulta su seguimiento. Devuelve si lo era.
     */
    fun trackIfFollowable(detail: TheDetail): Boolean {
        // The && chain short-circuits: an anonymous state stops the check before isSeriesOrSeason
        // or the button info is read.
        val isSeguible = !detail?.state?.isAnonymousState()!! &&
                detail.isSeriesOrSeason &&
                detail.buttonsInfo?.isSeguible()!!

        // When this returns true, checkTrackedSeries takes over posting detailState, so callers
        // such as requestDetail must not open the detail themselves.
        if (isSeguible) {
            checkTrackedSeries(detail)
        }
        return isSeguible
    }

    fun closeUserSession(): Completable {
        Logger.debug(" ---> closeUserSession()")
        return loginManager.closeUserSession()
    }

    fun clearPlayDeeplink() {
        // Uses setValue, so it must be called on the main thread, as LiveData requires.
        playDeeplinkState.value = null
    }

    /**
     * Resuelve el submenú solicitado en una corrutina, leyéndolo en `Dispatchers.IO`.
     */
    fun findSubmenu(id: String?, isIconSelected: Boolean) {
        // A null id returns without posting anything, so neither the loading state nor
        // selectedSubmenu changes.
        if (id == null) return
        viewModelScope.launch {
            if (isIconSelected) loadingState.postValue(true)
            try {
                val submenu: Submenu? = withContext(Dispatchers.IO) {
                    cfgAppRepository.loadSubmenu(id)
                }
                // Posted even when the repository returns null; only an exception yields
                // Pair(false, null).
                selectedSubmenu.postValue(Pair(true, submenu))
                loadingState.postValue(false)
            } catch (t: Exception) {
                selectedSubmenu.postValue(Pair(false, null))
                loadingState.postValue(false)
            }
        }
    }

    /**
     * Construye la URL de detalle para [contentId] y la solicita.
     */
    fun requestDetailById(contentId: String) {
        // Resolution runs on a new thread and the observer runs on the main thread.
        // fetchIdUrlDetails turns an empty list into an error, so code 1 comes from both branches.
        requestIdUrlDetails(contentId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArrayList<IdUrlDetail>> {
                override fun onSuccess(idUrlDetails: ArrayList<IdUrlDetail>) {
                    Logger.debug("Intent idUrlDetails: %s", idUrlDetails.toString())
                    if (idUrlDetails.isNotEmpty()) {
                        // Only the first IdUrlDetail is used; buildDetailUrlList puts at most one
                        // entry in the list.
                        requestDetail(idUrlDetails.first())
                    } else {
                        detailState.postValue(Pair(1, null))
                    }
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    Logger.error(e)
                    detailState.postValue(Pair(1, null))
                }
            })
    }

    /**
     * Descarga el detalle por url en una corrutina, le añade el bookmarking y lo abre,
     * salvo que se inicie el seguimiento de la serie.
     */
    private fun requestDetail(urlDetail: IdUrlDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any failure while awaiting the detail Single into a failed Result
            // instead of crashing the coroutine.
            val result = runCatching { awaitSingle(detailRepository.detail(urlDetail.detailUrl)) }
            if (result.isSuccess) {
                val fullDetail = buildDetail(result.getOrThrow(), rightsRepository)

                // The bookmark is looked up by realId, with 0 used when the built detail is null.
                val bookmarking = bookMarkingRepository.getBookmark(fullDetail?.realId ?: 0)
                fullDetail!!.setBookmarking(bookmarking)
                // For followable series, checkTrackedSeries posts the state itself; skipping
                // openDetail here avoids posting twice for one request.
                if (!trackIfFollowable(fullDetail)) {
                    openDetail(fullDetail)
                }
            } else {
                // A failed Result always carries its exception, so this branch always logs and
                // posts code 1.
                val error = result.exceptionOrNull()
                if (error != null) {
                    Logger.warning(error.toString())
                    detailState.postValue(Pair(1, null))
                }
            }
        }
    }

    fun getUserState() = userState
    fun getMenu(id: String) = cfgAppRepository.observeMenu(id)
    fun getSubmenu(id: String): LiveData<Submenu> = cfgAppRepository.observeSubmenu(id)

    /**
     * Procesa el deeplink recibido en [intent] (login, checkcredentials, reproducción, detalle
     * o sección) y después limpia sus datos.
     */
    fun manageDeeplinks(intent: Intent?) {
        // Both an action and data are required, so an intent whose data has been cleared at the
        // end of this method is skipped entirely.
        if (intent?.getAction() != null && intent.getData() != null) {
            Logger.debug("Intent getAction: %s", intent.getAction())
            // Se omite la query para no registrar el código de login.
            Logger.debug("Intent getData: %s", intent.getData()?.buildUpon()?.clearQuery()?.build())
            val url = intent.getData()

            url?.let { u ->
                val paramsSet = u.queryParameterNames
                // A URI without query parameters leaves only the let block; execution still
                // reaches setData(null), so the intent is cleared anyway.
                if (paramsSet == null || paramsSet.isEmpty() == true)
                    return@let

                if (u.toString().contains("login") && paramsSet.contains("code")) {
                    val code = u.getQueryParameter("code")
                    loginCodeState.postValue(
                        Bundle().apply {
                            putString("code", code)
                        })
                } else if (u.toString().contains("checkcredentials")) {
                    checkCredentialsState.postValue(true)
                } else {
                    // The last path segment names the deeplink type; with no path it becomes an
                    // empty string, which is passed on to parseType.
                    val parts = u.lastPathSegment.orEmpty()
                    Logger.debug("Intent deeplink type: $parts")
                    Logger.debug("Intent queryParameters: %s", paramsSet.toString())

                    val contentType = ContentTypeMapper.parseType(parts)
                    when (contentType) {
                        ContentTypeMapper.ContentType.PLAY -> {
                            val contentByExternalId = u.getQueryParameter("id")

                            // A play deeplink without an "id" parameter posts nothing.
                            if (contentByExternalId != null) {
                                playDeeplinkState.postValue(Bundle().apply {
                                    putString("deeplinkType", parts)
                                    putString("contentId", contentByExternalId)
                                })
                            }
                        }

                        ContentTypeMapper.ContentType.DETAIL -> {
                            val contentByExternalId = u.getQueryParameter("id")

                            if (contentByExternalId != null) {
                                // The detail deeplink resolves the id into URLs before posting. On
                                // error it only logs, so no event reaches playDeeplinkState.
                                requestIdUrlDetails(contentByExternalId)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : SingleObserver<ArrayList<IdUrlDetail>> {
                                        override fun onSuccess(idUrlDetails: ArrayList<IdUrlDetail>) {
                                            Logger.debug("Intent idUrlDetails: %s", idUrlDetails.toString())

                                            // The original URI is sent along with the resolved
                                            // list so the receiver has both.
                                            playDeeplinkState.postValue(Bundle().apply {
                                                putString("deeplinkType", parts)
                                                putString("urlDeeplink", u.toString())
                                                putParcelableArrayList("urlList", idUrlDetails)
                                            })
                                        }

                                        override fun onSubscribe(d: Disposable) {}

                                        override fun onError(e: Throwable) {
                                            Logger.error(e)
                                        }
                                    })
                            }
                        }

                        ContentTypeMapper.ContentType.SECTION -> {
                            val submenuID = u.getQueryParameter("id")

                            // A section deeplink without an "id" parameter posts nothing.
                            if (submenuID != null) {
                                playDeeplinkState.postValue(Bundle().apply {
                                    putString("deeplinkType", parts)
                                    putString("submenu", submenuID)
                                })
                            }
                        }

                        else -> {}
                    }
                }
            }
            // Clearing the data makes a second call with the same intent fail the opening check,
            // so the deeplink is handled once.
            intent.setData(null)
        }
    }

    /**
     * Calcula el estado del usuario y emite `true` solo cuando es 0 (sin restricciones).
     */
    private fun emitUserState(emitter: SingleEmitter<Boolean>) {
        // Precedence: service directory disabled (3), then isColectActive (1), then hasCommonFlag
        // (2), otherwise 0.
        userState = if (!sdRepo.isEnabled) {
            3
        } else {
            if (voucherInfoRepo.isColectActive()) {
                1
            } else {
                if (profileRepository.hasCommonFlag()) {
                    2
                } else {
                    0
                }
            }
        }

        // Applied after the precedence chain, so missing Play Services turns any earlier value,
        // even 3, into 4.
        if (!PlayServicesCheck.isPlayServicesAvailable(App.appContext)) {
            userState = 4
        }

        // Emits false for every non-zero state; the exact code stays readable through
        // getUserState.
        return emitter.onSuccess(userState == 0)
    }

    /**
     * Si la serie está terminada y hay episodio que reproducir, deja de seguirla antes de reproducir.
     */
    private fun restartFollowingBeforePlay(detail: TheDetail, detailToPlay: TheDetail?, state: TrackingState): Boolean {
        // All four conditions must hold; in any other case the caller opens the episode directly.
        if (detail.isSeriesOrSeason && detailToPlay != null && detailToPlay.id > 0 && state == TrackingState.FINISHED) {
            Logger.info("Restart tracking before play")
            // Returning true hands opening over to unfollowSeries, which calls emitDetail once
            // unfollowing has finished.
            unfollowSeries(
                getPlayableId(detail),
                detailToPlay,
                detail
            )
            return true
        }
        return false
    }

    private fun requestIdUrlDetails(id: String?): Single<ArrayList<IdUrlDetail>> {
        // Single.create defers the fetch to each subscription, so it runs on the subscriber's
        // subscribeOn thread.
        return Single.create {
            fetchIdUrlDetails(id, it)
        }
    }

    /**
     * Emite la lista de IdUrlDetail para [id], usando el perfil del usuario si está disponible.
     */
    private fun fetchIdUrlDetails(id: String?, emitter: SingleEmitter<ArrayList<IdUrlDetail>>) {

        if (id != null) {
            // Los datos del usuario aportan el perfil que se añade a la URL.
            loginRepository.getUserDataSingle().subscribe(object : SingleObserver<UserDataModel> {
                override fun onSuccess(userDataModel: UserDataModel) {
                    val list = buildDetailUrlList(id, userDataModel.initDataModel)
                    // Both a null and an empty list become an error carrying a bare Throwable.
                    if (list.isNullOrEmpty()) emitter.onError(Throwable()) else emitter.onSuccess(list)
                }

                override fun onError(e: Throwable) {
                    val list = buildDetailUrlList(id, null)
                    if (list.isNullOrEmpty()) emitter.onError(Throwable()) else emitter.onSuccess(list)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
        } else {
            Logger.debug("Intent id is null.")
            emitter.onError(Throwable())
        }
    }

    /**
     * Deja de seguir la serie, refresca el seguimiento y los bookmarks y después resuelve el episodio.
     */
    private fun unfollowSeries(playableId: Int, detailToPlay: TheDetail, detail: TheDetail) {
        // The unfollow link is read from the episode's buttons, not from the series detail.
        val link: Link = detailToPlay.buttonsInfo.getLink("unfollow2")

        // Steps run in order: stop tracking, refresh tracked series, refresh bookmarks, then emit
        // the episode. A failure in either of the first two skips the rest and posts code 1.
        trackingSeriesRepository
            .stopTracking(playableId, link)
            .andThen(
                trackingSeriesRepository.refreshTrackedSeries()
            )
            .andThen(
                bookMarkingRepository.fetchBookmarks().onErrorReturnItem(BookMarkingModel()).ignoreElement()
            )
            .andThen(
                Single.just(detailToPlay)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ episode -> emitDetail(detail, episode) }, { e ->
                Logger.error(e)
                detailState.postValue(Pair(1, null))
            })
    }

    fun checkUserState(): Single<Boolean> = Single.create { emitUserState(it) }

    /**
     * Consulta el estado de seguimiento de la serie, carga el episodio que corresponde con su
     * bookmarking y lo abre, salvo que antes haya que reiniciar el seguimiento.
     */
    private fun checkTrackedSeries(detail: TheDetail) {
        // Captured by the flatMap lambda and overwritten there, before trackedDetail runs;
        // restartFollowingBeforePlay reads it later.
        var trackingState = TrackingState.NOT_FOLLOWING
        val playableId = getPlayableId(detail)

        viewModelScope.launch(Dispatchers.IO) {
            val outcome = runCatching { awaitSingle(trackingSeriesRepository.getSeriesTracking(playableId, false).flatMap { trackedSeries ->
                    trackingState = trackedSeries.state
                    detailRepository.trackedDetail(trackedSeries)
                })
            }

            if (outcome.isSuccess) {
                // A null tracked detail, or a null from buildDetail on the next line, ends the
                // coroutine after posting code 1.
                val result = outcome.getOrNull() ?: return@launch detailState.postValue(Pair(1, null))

                val episode = buildDetail(result, rightsRepository) ?: return@launch detailState.postValue(Pair(1, null))
                var bookmarking = 0
                if (episode != null) {
                    // Here the bookmark is keyed by the episode's id, whereas requestDetail uses
                    // realId.
                    bookmarking = bookMarkingRepository.getBookmark(episode.id)
                }
                episode!!.setBookmarking(bookmarking)
                // When the restart path applies, opening is deferred to unfollowSeries; otherwise
                // the episode opens immediately.
                if (!restartFollowingBeforePlay(detail, episode, trackingState)) openDetail(episode)
            } else {
                detailState.postValue(Pair(1, null))
            }
        }
    }

    /**
     * Construye la URL de la ficha de notificaciones para [id] a partir del endpoint configurado,
     * sustituyendo `{id}` y el perfil, y descartando los parámetros sin valor resuelto.
     */
    private fun buildDetailUrlList(id: String?, initData: InitDataModel?): ArrayList<IdUrlDetail>? {
        // Without a configured endpoint the method returns null, which fetchIdUrlDetails reports
        // as an error.
        val originalIpLabel = sdRepo.findEndpoint(endpointGroup, endpointKey)
        return if (originalIpLabel != null) {
            Logger.debug("Intent Ficha notificaciones address: %s", originalIpLabel.address)
            val originalIp = Uri.parse(originalIpLabel.address)
            val pathSegments = originalIp.pathSegments
            Logger.debug("Intent pathSegments: %s", pathSegments.toString())
            val builder = Uri.Builder()
                .scheme(originalIp.scheme)
                .encodedAuthority(originalIp.authority)

            for (segment in pathSegments) {
                // Matching ignores case, so "{ID}" is replaced too; appendEncodedPath inserts the
                // id without encoding it.
                if (segment.lowercase(Locale.getDefault()) == "{id}") {
                    builder.appendEncodedPath(id)
                } else {
                    builder.appendEncodedPath(segment)
                }
            }

            val queryParameterNames = originalIp.queryParameterNames
            Logger.debug("Intent queryParametersNames: %s", queryParameterNames.toString())
            for (queryParameterName in queryParameterNames) {
                if (queryParameterName.lowercase(
                        Locale.getDefault()
                    ) == "profile"
                ) {
                    // Any value the template gives for profile is replaced by the user's profile,
                    // or by the fallback when there is no init data.
                    builder.appendQueryParameter(
                        queryParameterName,
                        initData?.idPerfil ?: "anonimo"
                    )
                } else {
                    val valueParameter = originalIp.getQueryParameter(queryParameterName)
                    // Parameters with no value, or whose decoded value still holds a "{"
                    // placeholder, are dropped.
                    if (valueParameter == null || valueParameter.contains("{")) {
                        continue
                    }
                    builder.appendQueryParameter(queryParameterName, valueParameter)
                }
            }
            val buildUri = builder.build().toString()
            if (buildUri.isNotEmpty()) {
                Logger.debug("Intent builded URI: %s", buildUri)
                val idUrlDetails = ArrayList<IdUrlDetail>()
                // The id must be numeric, because Integer.parseInt throws NumberFormatException
                // otherwise; the list always holds exactly one entry.
                idUrlDetails.add(IdUrlDetail(Integer.parseInt(id!!), buildUri))
                return idUrlDetails
            } else {
                Logger.debug("Intent builtUri is empty.")
                null
            }
        } else {
            null
        }
    }

    /**
     * Devuelve true si el usuario autologado está fuera de casa (`ef` igual a "A").
     */
    fun hasUserChangeFromHomeZone(initDataModel: InitDataModel): Boolean {
        Logger.debug(" ---> hasUserChangeFromHomeZone()")
        // Users who are not autologged are never reported as outside home, whatever ef holds.
        if (!isUserAutologged) {
            Logger.info(" hasUserChangeFromHomeZone :: userAutologed false ")
            return false
        }
        // compareTo returning 0 means an exact, case-sensitive match: "A" gives true and "a" gives
        // false.
        if (initDataModel.ef.compareTo("A") == 0) {
            Logger.info(" hasUserChangeFromHomeZone ::  User outside home")
            return true
        }
        Logger.info(" hasUserChangeFromHomeZone :: return false")
        return false
    }

    /**
     * Read from preferences on every access, so it is never cached here.
     */
    val isUserAutologged: Boolean get() = preferenceHandler.isUserAutologed

    fun resetRights() = castRepository.clearAll()

    fun clearCastSession() = castRepository.reset()

    fun disconnectCast() = castRepository.release()

    fun stopStbDiscovery() {
        stbDiscoveryRepository.requestDiscovery()
        boBDiscoveryRepository.requestDiscovery()
    }

    fun clearCheckCredentials() {
        // Uses setValue and so has to run on the main thread.
        checkCredentialsState.value = null
    }

    fun isUserLogged(): Boolean = loginRepository.isLoggedIn()

    fun getSelectedAvatar(): LiveData<SelectedProfileAvatar?> = profileRepository.getSelectedProfileAvatarLive()

    /**
     * Returns the login manager's own mediator, so observers see whatever it publishes.
     */
    fun retrieveActivateKeys(): MediatorLiveData<LoginMediatorResult> {
        Logger.debug(" ---> retrieveActivateKeys()")
        return loginManager.getUiState()
    }

    fun getLoginAuthState(): LiveData<String> {
        return loginManager.getAuthMessage()
    }

    fun setRestoreFlag(flag: Boolean) {
        this.restoreFlag = flag
    }

    fun getRestoreFlag() = restoreFlag

    fun getProfileIndex() = profileIndex

    fun setProfileIndex(index: Int) {
        this.profileIndex = index
    }

    fun setSplashShown(shown: Boolean) {
        this.splashShown = shown
    }

    fun setFirstLoad(isFirstLoad: Boolean) {
        firstLoad = isFirstLoad
    }

    fun activateKeys() {
        Logger.debug(" ---> activateKeys()")
        // Only starts the request; any result comes back through the login manager, not through a
        // return value here.
        loginManager.requestRegisterLink()
    }

    fun clearLoginCode() {
        // Uses setValue, so it must run on the main thread, like the other clear methods.
        loginCodeState.value = null
    }

    companion object
}
