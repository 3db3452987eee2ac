/*
 * Prepares streamed, downloaded and ads-only playback and reports progress as PlayerStateEvent
 * values on stateEvents. loadPlayerData reads the stored context and may attach a CDN token. Then,
 * on executor, preparePlayback fetches an SSP token, resolves the real stream URL and requests
 * ads, and PulseSessionObserver either starts the ads session or falls back to content playback.
 * When getStateLive or getInitDataLive sees a content-playback state, setUpStream decides whether
 * a server stream session is needed, opens it and schedules keep-alive calls on a static
 * main-looper handler shared by all instances. buildMediaSourceFactory and the MediaItem builders
 * turn the prepared playerData into ExoPlayer sources with DRM and CDN headers.
 */
package player;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import logging.Logger;
import app.media.MediaConstants;
import com.google.android.exoplayer2.offline.Download;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;
import app.player.media.PlayerUtils;
import app.player.state.PlayerStateEvent;
import app.player.state.StreamStatus;
import app.repository.AdInfoRepository;
import app.repository.CdnTokenManager;
import app.repository.InitDataRepository;
import app.repository.PlaybackRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.SessionRepository;
import app.repository.OfflineService;
import app.repository.WatermarkRepository;
import app.repository.YouboraManager;
import app.cast.CryptoUtils;
import app.util.AppPreferences;
import app.util.DownloadUtils;
import app.util.AppUtils;
import app.util.SingleEventLiveData;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sessionModel.ResultSession;
import com.callarix.android.models.database.entities.sessionModel.SessionRequestBodyFAU;
import com.callarix.android.models.database.entities.watermark.WatermarksWithAccount;
import com.callarix.android.views.player.ads.AdsManager;

import es.belbefen.yomvi.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * ViewModel that prepares player data, DRM, ads and stream sessions for playback.
 */

public class PlayerViewModel extends ViewModel {

    protected final ServiceDirectoryRepository contextRepository;
    protected final PlaybackRepository streamRepository;
    /**
     * Central state stream. The constructor shares it with AdsManager, the observers in this
     * package post to it, and getStateLive routes each value through handleStateChange. Writes use
     * postValue because many of them come from io or executor threads.
     */
    protected final MutableLiveData<PlayerStateEvent> stateEvents = new MutableLiveData<>();
    /**
     * Filled only by loadSessionDuration, with the context's session duration and live stability
     * strings, and only when both are non-null.
     */
    private final MutableLiveData<Pair<String, String>> sessionEvents = new MutableLiveData<>();
    /**
     * Receives the device-management address from requestDeviceManagement, or null when the
     * endpoint lookup fails.
     */
    private final SingleEventLiveData<String> deviceLinkEvents = new SingleEventLiveData<>();
    private final SessionRepository sessionRepository;
    private final AdInfoRepository adsRepository;
    private final WatermarkRepository watermarkRepository;
    private final YouboraManager youboraTracker;
    private final OfflineService deviceInfo;
    protected final CdnTokenManager tcdnRepository;
    /**
     * Only STOPPED lets checkNeedSetUpStream start a session. checkNeedSetUpStream moves it to
     * STARTING, StreamSetupObserver moves it to STARTED, and removeKeepAlive sets it back to
     * STOPPED.
     */
    StreamStatus streamState = StreamStatus.STOPPED;
    public long startTime = -1;
    final InitDataRepository initDataRepository;
    /**
     * A single retry budget shared by handleSessionResult and SessionRetryRunnable. Both retry
     * only while it is below 1 and then raise it. Only result code 30004 resets it to 0, so after
     * one retry of either kind the next failure is shown to observers.
     */
    int retryCount;
    /**
     * Seconds between keep-alive calls, parsed from the context in checkNeedSetUpStream and also
     * sent in every session request body. It stays 0 until then, and startKeepAlive schedules
     * nothing while it is 0.
     */
    private int sessionDuration;
    /**
     * True only while a refreshTcdnToken request is in flight; isRefreshingTcdn exposes it.
     */
    private boolean refreshingTcdn = false;
    /**
     * Set through setContentMode; the value bingeWatching makes isAdsAllowed return false whatever
     * the ads flag says.
     */
    private String contentMode;
    /**
     * Sent as a Crashlytics key by sendCrashReport. preparePlayback sets it, falling back to
     * anonimo when the init data or its account number is missing.
     */
    private String accountNumber;
    protected String queryProfileThumb;
    /**
     * Holds the context's binge-watching flag, stored in preparePlayback; isAdsAllowed treats null
     * as true.
     */
    private Boolean flagAdsEnabled;
    private Integer stability;
    protected PlayerDataModel playerData;
    /**
     * First load error seen by the DRM load error policy; getLicenseErrorMessage derives its error
     * code from this field.
     */
    protected Exception lastException;
    /**
     * Static, so every PlayerViewModel instance shares one keep-alive handler. isKeepAliveActive
     * is a null check on it, and removeKeepAlive on any instance clears it for all of them.
     */
    private static Handler keepAliveHandler;
    /**
     * Set only by startKeepAlive and cleared by removeKeepAlive; while it is non-null,
     * startKeepAlive will not schedule a second loop.
     */
    private Runnable keepAliveRunnable;
    /**
     * AdsSessionObserver and PulseSessionObserver start the ads session through this manager;
     * getAdsManager falls back to a new one only when it is null.
     */
    AdsManager adsManager;
    /**
     * Not set by the constructor; sendAnalyticsEvent builds its event on it, so it must be
     * assigned first.
     */
    PixelTracker.PixelTrackerBuilder analyticsTracker;

    /**
     * Not set by the constructor. It must be assigned before loadDataPlay, loadDownloadData,
     * loadAndPrepareData or a 401 session result, because all of them run their work on it.
     */
    Executor executor;
    /**
     * Not set by the constructor. registerDecoderFailure, handleDecoderFailure,
     * setSwDecoderEnabled, sendAdsEvent and sendCrashReport read or write the decoder-failure
     * counter and flag through it.
     */
    AppPreferences decoderFailures;

    public PlayerViewModel(ServiceDirectoryRepository contextRepository,
                           PlaybackRepository streamRepository,
                           SessionRepository sessionRepository,
                           AdInfoRepository infoRepo,
                           WatermarkRepository watermarkRepo,
                           InitDataRepository initDataRepository,
                           YouboraManager youboraTracker,
                           OfflineService deviceInfo,
                           CdnTokenManager tcdnRepository) {
        Logger.debug("---> PlayerViewModel");
        this.contextRepository = contextRepository;
        this.streamRepository = streamRepository;
        this.sessionRepository = sessionRepository;
        this.adsRepository = infoRepo;
        this.watermarkRepository = watermarkRepo;
        this.initDataRepository = initDataRepository;
        this.youboraTracker = youboraTracker;
        this.deviceInfo = deviceInfo;
        // The manager posts into the same stateEvents that this view model exposes, so ads states
        // and content states arrive on one stream.
        this.adsManager = new AdsManager(stateEvents);
        this.retryCount = 0;
        this.tcdnRepository = tcdnRepository;


    }

    /**
     * Builds the DRM session with the security level forced to L3. When the scheme is unsupported
     * it falls back to a DummyExoMediaDrm, so a value is always returned.
     */
    private static ExoMediaDrm buildWidevineSession(UUID uuid) {

        ExoMediaDrm session;
        try {
            FrameworkMediaDrm builder = FrameworkMediaDrm.newInstance(uuid);
            builder.setPropertyString("securityLevel", "L3");
            session = builder;


        } catch (UnsupportedDrmException e) {

            session = new DummyExoMediaDrm();
        }

        return session;

    }

    /**
     * Reacts to a change of the player state, starting the stream session when content
     * playback begins.
     *
     * @return LiveData with the state to apply once the session is ready
     */


    private LiveData handleStateChange(PlayerStateEvent state) {

        // Each call gets a fresh LiveData because getStateLive uses switchMap. When a newer state
        // arrives, the previous LiveData is dropped, so a late post to it reaches no observer.
        final MutableLiveData<Object> liveData = new MutableLiveData<>();
        switch (state) {

            case START_CONTENT_PLAYBACK:
            case START_CONTENT_PLAYBACK_AFTER_SETUP_STREAM_ERROR:
                // For VOD the state is held back until StreamTokenObserver has stored the session
                // token, so playback starts with the token in place. If setUpStream fails, nothing
                // is posted for this state.
                if (this.isVod()) {
                    setUpStream().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamTokenObserver(this, liveData));
                } else {
                    // For other assets the session is started in the background and playback does
                    // not wait for it.
                    setUpStream().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe();
                    // START_CONTENT_PLAYBACK_AFTER_SETUP_STREAM_ERROR is not forwarded here, so
                    // for non-VOD content that state only restarts the session.
                    if (state == PlayerStateEvent.START_CONTENT_PLAYBACK) {
                        liveData.postValue(state);
                    }

                }


                break;

            default:
                // Every other state is passed through unchanged, including
                // START_CONTENT_PLAYBACK_WITH_L3_WV and
                // START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN.
                liveData.postValue(state);
                break;
        }


        return liveData;
    }

    /**
     * Reacts to the result of a session request: retries, tears down the stream or
     * forwards the result.
     *
     * @return LiveData with the session result to show, if any
     */


    private LiveData handleSessionResult(ResultSession resultSession) {
        final MutableLiveData<Object> liveData = new MutableLiveData<>();

        // A null result, or one without a request result, posts nothing and leaves the returned
        // LiveData empty.
        if (resultSession != null && resultSession.getRequestResultSession() != null) {

            int resultCode = resultSession.getRequestResultSession().getResultCode();
            Logger.debug("Result session code: %d", resultCode);

            switch (resultCode) {
                case 4011:
                    // 4011 stops keep-alive, which also puts streamState back to STOPPED, and then
                    // shows the result.
                    this.removeKeepAlive();
                    liveData.postValue(resultSession);
                    return liveData;
                case 30004:
                    // 30004 clears the retry budget, so a later failure gets a fresh retry.
                    retryCount = 0;
                    liveData.postValue(resultSession);
                    return liveData;
                case 401:

                    // 401 runs SessionRetryRunnable on executor. It refreshes the access token and
                    // posts the result only when no new token comes back or the retry budget is
                    // already spent.
                    executor.execute(new SessionRetryRunnable(this, liveData, resultSession));
                    return liveData;
                case 403:
                case 40301:
                case 40302:
                    // These codes end the server session and show the result. The teardown request
                    // is sent only if keep-alive was running, and its Completable is subscribed
                    // without an observer.
                    this.tearDownStream().subscribeOn(Schedulers.io()).subscribe();
                    liveData.postValue(resultSession);
                    return liveData;
                default:
                    break;
            }


            // Worked case: an unlisted code with request type "0" and retryCount 0 resets
            // streamState to STOPPED, posts START_CONTENT_PLAYBACK_AFTER_SETUP_STREAM_ERROR so
            // handleStateChange runs setUpStream again, raises retryCount to 1 and shows nothing.
            // The same failure a second time falls through to the post below.
            if (retryCount < 1) {
                if (resultSession.getTypeRequestSession() != null && resultSession.getTypeRequestSession().equals("0")) {
                    streamState = StreamStatus.STOPPED;
                    this.stateEvents.postValue(PlayerStateEvent.START_CONTENT_PLAYBACK_AFTER_SETUP_STREAM_ERROR);
                    ++retryCount;
                    return liveData;
                }
            }

            liveData.postValue(resultSession);
        }
        return liveData;

    }

    /**
     * Requests the ads information for the given data and starts the ads session with it
     */

    private void loadAdsPlayback(PlayerDataModel playerData) {
        // The field is set before the ads request because AdsManager and buildAdsMediaSource read
        // this.playerData later.
        this.playerData = playerData;
        adsManager.setDataPlayer(playerData);
        InitDataModel initDataModel = this.initDataRepository.getLocalInitData();
        Context sdContext = this.contextRepository.getStoredContext();

        Boolean flagAds = PlayerUtils.isVideoServerEnabled(sdContext);
        Integer maxBitrate = this.parseMaxBitrate(sdContext);
        Logger.debug("flagAds= %b", flagAds);


        // Without the video-server flag no ads can be requested, and this ads-only path posts
        // GENERIC_ERROR instead of playing content.
        if (flagAds) {

            // Ads info is requested with the context's max bitrate, which is -1 when missing, and
            // the screen size. AdsSessionObserver then starts the ads session or posts
            // GENERIC_ERROR.
            this.adsRepository
                    .getAdInfo(playerData.getUrlServerAds(),
                            maxBitrate,
                            PlayerUtils.getScreenWidth(),
                            PlayerUtils.getScreenHeight()).subscribeOn(Schedulers.io())

                    .subscribe(new AdsSessionObserver(this, initDataModel));


        } else {
            stateEvents.postValue(PlayerStateEvent.GENERIC_ERROR);
        }
    }

    /**
     * Stores the given data and starts the playback of a downloaded content
     */

    private void startDownloadPlayback(PlayerDataModel playerData) {
        this.playerData = playerData;
        adsManager.setDataPlayer(playerData);
        // Downloaded content skips the SSP token, stream URL and ads requests that preparePlayback
        // makes.
        stateEvents.postValue(PlayerStateEvent.START_DOWNLOAD_PLAYBACK);
    }

    /**
     * Checks the context loaded whether starting a session and needs to issue a SetUpStream
     * call to the server -between other logic rules take into account before deciding- is necessary or not
     *
     * @param s When complete ends with a boolean representing true or false
     *          * if need session call
     */

    private synchronized void checkNeedSetUpStream(SingleEmitter<Boolean> s) {



        // INCIDENCE --> Modo incidencias Si hay modo incidencias no arrancamos stream
        if (PlayerUtils.getContentType(playerData).equals("INCIDENCE_MODE")) {
            // Each refusal answers false rather than failing, so startSessionIfNeeded yields an
            // empty token and the setUpStream chain still completes.
            s.onSuccess(false);

            // TRAILER --> Si es vista previa no arrancamos stream
        } else if (PlayerUtils.getContentType(playerData).equals("TRAILER")) {
            s.onSuccess(false);

            // OFFLINE --> Si el flag de offline ess true no arrancamos stream
        } else if (deviceInfo.isOffline()) {
            s.onSuccess(false);

            // INITDATA --> Si no tenemos initDataModel no arrancamos stream
        } else if (initDataRepository.getLocalInitData() == null) {
            s.onSuccess(false);

            // ALIVE --> Si ya tenemos el keepAliveStream corriendo no arrancamos stream
        } else if (isKeepAliveActive()) {
            s.onSuccess(false);

            // STOPPED --> El stream se puede arrancar en estado diferente a
            // stopped --> inicilizando, iniciado, error. La única opcion es
            // que se pueda arrancar si el estado es stopped.
        } else if (streamState != StreamStatus.STOPPED) {
            s.onSuccess(false);

            // FREE --> Si el tag free to view es true no arrancamos stream
        } else if (PlayerUtils.isFreeToView(playerData)) {
            s.onSuccess(false);

        } else {
            // Only this branch reads the context: its session duration becomes both the keep-alive
            // interval and the value in the session request body.
            Context context = this.contextRepository.getStoredContext();

            if (context != null && context.getSessionDuration() != null) {
                // For example, a duration of "300" gives 300, and startKeepAlive later waits 300 *
                // 1000 = 300000 ms between keep-alive calls.
                this.sessionDuration = AppUtils.parseIntSafe(context.getSessionDuration());

                Logger.info("needSetUpStream sessionDuration = " + sessionDuration);

                // STARTING is set inside this synchronized method, so a check waiting on the lock
                // sees it and refuses.
                this.streamState = StreamStatus.STARTING;
                s.onSuccess(true);

                return;

            } else {
                // A missing context or session duration is the only error case. It reaches
                // StreamSetupObserver.onError wrapped in a RuntimeException, and streamState stays
                // STOPPED.
                s.onError(new IllegalArgumentException("sdContext no available"));
            }
        }


    }

    private static String getEndpointAddress(Endpoint endpoint) {
        return endpoint.getAddress();
    }

    /**
     * Stores the SSP token, if any, and requests the real url of the stream
     */

    private SingleSource<String> requestStreamUrl(PlayerDataModel playerData, Link catchUpLink, String token) {


        // A non-null SSP token becomes the cToken that buildMediaItem sends as the
        // nv-authorizations license header.
        if (token != null) {
            setCToken(token);
        }

        // By this point preparePlayback has already replaced the URL with the catch-up href when a
        // catch-up link exists. The same link decides the second argument through isFauRequired.
        return streamRepository.getRealVideoUrl(playerData.getUrl(), PlayerUtils.isFauRequired(catchUpLink));
    }

    // ADS

    private SingleSource<core.Session> requestAdsUrl(Boolean areAdsAllowed, PlayerDataModel playerData, String realVideoUrl) {

        // The resolved URL is stored before the ads decision, so content still has a URL when the
        // ads branch below errors.
        setUrlFromResponse(realVideoUrl);

        if (areAdsAllowed) {
            // The pair is built from the asset type, live type, id and channel code. It is passed
            // to getInfoPub together with the max bitrate, the screen size and the stream events.
            Pair<String, String> streamPair = PlayerUtils.resolveStreamPair(playerData.getAssetType(),
                    playerData.getLiveType(),
                    playerData.getId(),
                    playerData.getCodCadenaTv());

            return this.adsRepository
                    .getInfoPub(streamPair,
                            playerData.getMaxBitRate(),
                            PlayerUtils.getScreenWidth(),
                            PlayerUtils.getScreenHeight(),
                            playerData
                                    .getStreamEvents()
                    );

        } else {
            // This error reaches PulseSessionObserver.onError. Because it is not a
            // UrlMediaException, that handler posts START_CONTENT_PLAYBACK, so the content plays
            // without ads.
            return Single.error(new RuntimeException("Ads desactivate or unnecessary"));
        }

    }

    /**
     * Prepares the data to play: license url, max bitrate and stream url, and then requests
     * the ads information to start the ads session
     */

    private void preparePlayback(PlayerDataModel playerData) {

        // Incidence mode skips the tokens, URL resolution and ads, and starts content playback at
        // once.
        if (PlayerUtils.isIncidenceMode(playerData)) {

            stateEvents.postValue(PlayerStateEvent.START_CONTENT_PLAYBACK);
            return;
        }


        adsManager.setDataPlayer(playerData);

        InitDataModel initDataModel = this.initDataRepository.getLocalInitData();
        this.accountNumber = initDataModel == null || initDataModel.getAccountNumber() == null ? "anonimo"
                : initDataModel.getAccountNumber();
        // When the license endpoint is found, its address is stored in playerData and later
        // becomes the DRM license URI in buildMediaItem.
        Endpoint endpointSSP = this.contextRepository.findEndpoint("movistarplus/license", "serverWVF3");
        this.setLicenseUrl(endpointSSP);

        Context context = this.contextRepository.getStoredContext();
        this.queryProfileThumb = context != null ? context.getQueryProfileThumb() : null;
        // flagAdsEnabled must be stored before isAdsAllowed is called three lines below, because
        // that method reads the field.
        this.flagAdsEnabled = PlayerUtils.isBingeWatchingEnabled(context);
        this.stability = PlayerUtils.getBingeWatchingDefault(context);
        Boolean flagAds = PlayerUtils.isVideoServerEnabled(context);
        // Example: with the video server enabled, a non-trailer type, contentMode null and
        // flagAdsEnabled true, the result is true. A TRAILER, or contentMode bingeWatching, gives
        // false.
        flagAds = flagAds && !PlayerUtils.getContentType(playerData).equals("TRAILER") && this.isAdsAllowed();


        Logger.debug("flagAds: %b", flagAds);
        // The max bitrate is -1 when the context has none or it is not a number.
        playerData.setMaxBitRate(this.parseMaxBitrate(context));
        Link catchUpLink = PlayerUtils.getCatchUpLink(playerData);
        // A catch-up link replaces the URL with its href before the real URL is requested.
        playerData.setUrl(catchUpLink != null ? PlayerUtils.getLinkHref(catchUpLink) : playerData.getUrl());
        final Boolean areAdsAllowed = flagAds;
        final PlayerDataModel finalPlayerData = playerData;
        // The chain is subscribed from the executor thread with no subscribeOn: SSP token, then
        // real URL, then ads session. An error at any step, not only in the ads step, lands in
        // PulseSessionObserver.onError.
        this.streamRepository


                .getSspToken().flatMap((token) -> {
                    return requestStreamUrl(finalPlayerData, catchUpLink, token);
                }).flatMap((realVideoUrl) -> {
                    return requestAdsUrl(areAdsAllowed, finalPlayerData, realVideoUrl);
                }).subscribe(new PulseSessionObserver(this, initDataModel));
    }


    /**
     * Sets the Tcdn token on the player data model when it is not empty
     *
     * @param playerData original
     * @param cdnToken   token
     * @return the same player data model
     */

    private static PlayerDataModel applyCdnToken(PlayerDataModel playerData, String cdnToken) {
        Logger.debug("preparePlayerWithTCDN");


        // getCdnToken errors arrive here as "", and an empty token leaves the token already on
        // playerData untouched.
        if (!TextUtils.isEmpty(cdnToken)) {
            playerData.setCdnToken(cdnToken);
        }
        return playerData;
    }

    /**
     * Starts the stream session when the current state is a content playback one.
     *
     * @return the given init data model
     */

    private InitDataModel retrieveInitDataLive(InitDataModel model) {
        // This runs as a side effect of Transformations.map in getInitDataLive, and only while
        // that LiveData is observed. Each init-data emission during one of the three states below
        // restarts setUpStream, and checkNeedSetUpStream refuses if a session is already running
        // or starting.
        if (stateEvents.getValue() != null && playerData != null) {
            PlayerStateEvent currentState = stateEvents.getValue();
            Logger.debug("retrieveInitDataLive. currentState: %s", currentState.toString());

            switch (currentState) {
                case START_CONTENT_PLAYBACK:
                case START_CONTENT_PLAYBACK_WITH_L3_WV:
                case START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN:
                    setUpStream().subscribeOn(Schedulers.io())
                            .subscribe();
                    break;

            }
        }

        return model;

    }

    /**
     * @param needSession Used to determine whether a new session is required or not
     * @return Performs the setUpStream call to the server depending on the boolean flag
     * sent as input data
     */

    private SingleSource<String> startSessionIfNeeded(Boolean needSession) {

        if (needSession) {
            // checkNeedSetUpStream has already set STARTING, so a second check made during setup
            // answers false.
            return this.sessionRepository.setUpStream(buildSessionRequestBody());
        } else {
            // An empty token means no session was opened; StreamTokenObserver skips empty tokens
            // instead of storing them as cToken.
            return Single.just("");
        }
    }


    private void setUpStreamRequest(SingleEmitter<String> s) {

        // The Single created by setUpStream completes only through StreamSetupObserver, which
        // marks the stream STARTED, starts keep-alive and forwards the token.
        this.needSetUpStream()
                .flatMap((needSession) -> startSessionIfNeeded(needSession))
                .subscribe(new StreamSetupObserver(this, s));

    }

    private Single<Boolean> needSetUpStream() {
        Logger.info("--->needSetUpStream()");
        // Single.create defers the check until subscription, so it runs on the scheduler chosen by
        // the setUpStream caller; every caller shown subscribes on io.
        return Single.create(this::checkNeedSetUpStream);

    }

    private boolean useTcdn(PlayerDataModel playerData, Context context) {
        // Example: LIVE content always uses TCDN, while VOD uses it only when the context's
        // tcdnVod string is exactly "true".
        return playerData.getTypeOfContent().equals("VOD") ? "true".equals(context.getTcdnVod()) : true;
    }

    private HttpMediaDrmCallback createHttpDataSource(String url, Map<String, String> headers) {
        HttpDataSource.Factory defaultHttpDataSourceFactory = DownloadUtils.getHttpDataSourceFactory();
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(url, defaultHttpDataSourceFactory);
        // Each header, such as nv-authorizations from buildMediaItem, becomes a key request
        // property sent with every license request. Null headers add none.
        if (headers != null) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();


            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                Logger.debug("clave=" + entry.getKey());
                drmCallback.setKeyRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        return drmCallback;
    }

    private void checkCdnTokenAndPrepare(PlayerDataModel playerData, boolean useTcdn) {


        if (useTcdn) {
            // A failed token fetch becomes "", and a failure anywhere in the zip falls back to the
            // unmodified playerData. Either way, a token problem does not stop preparation.
            Single.just(playerData)
                    .zipWith(tcdnRepository.getCdnToken(false).onErrorReturnItem(""), PlayerViewModel::applyCdnToken)
                    .onErrorReturnItem(playerData)
                    .subscribeOn(Schedulers.io())

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<PlayerDataModel>() {
                        @Override
                        public void onSuccess(PlayerDataModel finalPlayerData) {
                            // loadAndPrepareData hands the work to executor, so this main-thread
                            // callback returns at once.
                            loadAndPrepareData(finalPlayerData);
                            if (!this.isDisposed()) {
                                dispose();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.errorWithMessage(e, "An exception occurred preparing data to play after checking cdn token!");
                            PlayerViewModel.this.stateEvents.postValue(PlayerStateEvent.GENERIC_ERROR);
                            if (!this.isDisposed()) {
                                dispose();
                            }
                        }
                    });
        } else {
            loadAndPrepareData(playerData);
        }
    }

    private boolean isAdsAllowed() {

        Boolean flagAdsEnabled = !Objects.isNull(this.flagAdsEnabled) ? this.flagAdsEnabled : true;

        // Example: contentMode bingeWatching gives false whatever the flag. Otherwise a null flag
        // counts as true, and a stored false gives false.
        return !"bingeWatching".equals(contentMode) && flagAdsEnabled;
    }

    private LoadErrorHandlingPolicy createLoadErrorPolicy() {
        return new DefaultLoadErrorHandlingPolicy() {
            @Override
            public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {

                // Keeps the load exception for getLicenseErrorMessage on the first error. The retry
                // decision stays with the base policy.
                if (loadErrorInfo.errorCount == 1) {
                    PlayerViewModel.this.lastException = loadErrorInfo.exception;
                }


                return super.getRetryDelayMsFor(loadErrorInfo);
            }
        };
    }

    private DrmSessionManager createDrmSessionManager(MediaItem.DrmConfiguration drmConfiguration) {

        String licenseUrl = drmConfiguration != null && drmConfiguration.licenseUri != null ? drmConfiguration.licenseUri.toString() : null;
        // Uses the builder's default UUID and media DRM provider, unlike
        // createWidevineSessionManager, which builds its DRM through buildWidevineSession.
        // Multi-session and the license headers come from the media item's DRM configuration.
        return (new DefaultDrmSessionManager.Builder()).setMultiSession(drmConfiguration.multiSession).setLoadErrorHandlingPolicy(this.createLoadErrorPolicy()).build(this.createHttpDataSource(licenseUrl, drmConfiguration.licenseRequestHeaders));
    }

    final void removeKeepAlive() {
        Logger.debug("Remove keepAliveStream");
        // STOPPED is set even when no keep-alive is running, which lets checkNeedSetUpStream start
        // a new session afterwards.
        this.streamState = StreamStatus.STOPPED;
        if (keepAliveHandler != null) {
            // Both the runnable and any message with what 0 are removed, so no keep-alive call
            // that is still pending will fire.
            keepAliveHandler.removeCallbacks(this.keepAliveRunnable);
            keepAliveHandler.removeMessages(0);
        }

        // Clearing the static handler makes isKeepAliveActive false for every instance, and a
        // KeepAliveRunnable that is already running exits on that check.
        keepAliveHandler = null;
        this.keepAliveRunnable = null;
    }

    private DrmSessionManager createWidevineSessionManager(MediaItem.DrmConfiguration drmConfiguration) {
        String licenseUrl = drmConfiguration != null && drmConfiguration.licenseUri != null ? drmConfiguration.licenseUri.toString() : null;
        // The scheme UUID comes from the media item, which buildMediaItem sets to
        // MediaConstants.DRM_UUID, and each ExoMediaDrm for it is built by buildWidevineSession.
        return (new DefaultDrmSessionManager.Builder()).setUuidAndExoMediaDrmProvider(drmConfiguration.scheme, (uuid) -> {
            return buildWidevineSession(uuid);
        }).setLoadErrorHandlingPolicy(this.createLoadErrorPolicy()).setMultiSession(drmConfiguration.multiSession).build(this.createHttpDataSource(licenseUrl, drmConfiguration.licenseRequestHeaders));
    }

    /**
     * @param sdContext Context with information on max bit rate to be declared
     * @return the max bitrate, or -1 when it is missing or not a number
     */

    private Integer parseMaxBitrate(Context sdContext) {
        Integer maxBitrate = -1;
        if (sdContext != null && sdContext.getMaxBitrate() != null) {
            try {
                // Example: "2500" gives 2500, while "2.5M" throws and the result stays -1.
                maxBitrate = Integer.parseInt(sdContext.getMaxBitrate());
            } catch (Exception ignored) {
            }
        }
        return maxBitrate;
    }

    /**
     * Sets the url resulted from a getVideoStream
     *
     * @param urlResponse with the url
     */
    private void setUrlFromResponse(String urlResponse) {
        if (urlResponse != null) {
            // A response containing the text org.json.JSONException nulls the URL, so
            // buildMediaItem returns null and buildMediaSourceFactory throws
            // IllegalStateException. A null response keeps the previous URL.
            if (urlResponse.contains("org.json.JSONException")) {
                playerData.setUrl(null);
            } else {
                playerData.setUrl(urlResponse);
            }
        }
    }

    private void setLicenseUrl(Endpoint endpointSSP) {
        if (endpointSSP == null) {
            return;
        }
        playerData.setLicenseUrlServer(endpointSSP.getAddress());
    }


    private SessionRequestBodyFAU buildSessionRequestBody() {
        // The body is built from the current playerData and sessionDuration each time, so
        // keep-alive calls send the values of the latest setup. The third argument is always null.
        return new SessionRequestBodyFAU(PlayerUtils.getCasIdAsInt(playerData),
                PlayerUtils.getModelId(playerData),
                null,
                PlayerUtils.getServiceUidAsInt(playerData),
                PlayerUtils.getChannelCode(playerData),
                PlayerUtils.getPlayerTypeCode(playerData),
                this.sessionDuration,
                PlayerUtils.getPreferential(playerData));
    }

    /**
     * @param response with the cToken
     */

    final void setCToken(String response) {
        // Without playerData the token is dropped.
        if (playerData != null) {
            playerData.setCToken(response);
        }

    }

    /**
     * Starts a SetUpStream call that fires the communication with the server at the beginning
     * of every session, and returns the session id required to complete further requests
     *
     * @return a single with the session token, or an empty one when no session is needed
     */

    private Single<String> setUpStream() {
        Logger.info("--->setUpStream()");
        return Single.create(this::setUpStreamRequest);

    }

    private boolean isKeepAliveActive() {
        return keepAliveHandler != null;
    }

    /**
     * Performs a keepAlive call to the server every session duration to keep the session running
     */

    final void startKeepAlive() {
        Logger.info("--->keepAliveStream()");
        // Both checks matter. A zero duration would make a zero-delay loop, and a non-null
        // runnable means a loop is already scheduled. Example: sessionDuration 300 posts the first
        // call after 300000 ms.
        if (this.sessionDuration > 0 && this.keepAliveRunnable == null) {
            // The handler is bound to the main looper, so keep-alive calls run on the main thread
            // whatever thread called this method.
            keepAliveHandler = new Handler(Looper.getMainLooper());
            this.keepAliveRunnable = new KeepAliveRunnable();
            keepAliveHandler.postDelayed(keepAliveRunnable, this.sessionDuration * 1000L);

        }
    }

    private DataSpec addTcdnHeaders(DataSpec spec) {
        return spec.withAdditionalHeaders(this.getCdnHeaders());
    }


    public void loadPlayerData(PlayerDataModel playerData) {
        // This is the entry point for streamed content. The rest of the setup reads this field, so
        // it is set before the context lookup.
        this.playerData = playerData;

        contextRepository.findContext().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Context>() {
                    // The disposable is not kept, so this lookup cannot be cancelled.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Context sdContext) {

                        boolean useTcdn = useTcdn(playerData, sdContext);
                        Logger.debug("useTCDN: " + useTcdn);
                        checkCdnTokenAndPrepare(playerData, useTcdn);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A context lookup failure ends preparation with GENERIC_ERROR, before any
                        // token or URL request is made.
                        stateEvents.postValue(PlayerStateEvent.GENERIC_ERROR);
                    }
                });

    }

    public void startAdsSession(boolean infoPubFlag, boolean videoFlag, Activity activity) {

        youboraTracker.adaptYoubora(infoPubFlag, videoFlag, activity);

    }

    public void loadDataPlay(PlayerDataModel playerData) {
        // Runs loadAdsPlayback on executor instead of preparePlayback, so no SSP token, stream URL
        // or session setup is requested.
        executor.execute(() -> loadAdsPlayback(playerData));
    }

    public MediaSource buildAdsMediaSource(android.content.Context context) {
        DataSource.Factory dataSourceFactory = DownloadUtils.getCacheDataSourceFactory(context);
        // Ads are always built as progressive media over the cache data source, with no DRM and no
        // TCDN headers.
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(this.buildAdsMediaItem(playerData.getUrlAds()));
    }

    public void loadDownloadData(PlayerDataModel playerData) {
        Logger.debug(" ---> loadDataPlayForDownload()");
        this.executor.execute(() -> this.startDownloadPlayback(playerData));
    }

    public MediaSource buildMediaSourceFactory(android.content.Context context, boolean needsWidevine) {
        // inferContentType codes map as follows: 0 builds DASH with the DRM provider, 2 builds
        // HLS, and 4 builds a progressive source. Only DASH gets DRM, and any other code throws
        // IllegalStateException.
        int type = PlayerUtils.inferContentType(playerData.getUrl());
        MediaItem mediaItem = this.buildMediaItem(playerData.getUrl());
        if (mediaItem == null) {
            Logger.fatal("MediaItem is null");
            throw new IllegalStateException("MediaItem is null");
        }
        // The resolver adds the X-TCDN-token header to every data request and reads the token at
        // that moment, so a later setCdnToken applies to requests made after it without rebuilding
        // the source.
        ResolvingDataSource.Factory mediaDataSource = (new ResolvingDataSource.Factory(DownloadUtils.getCacheDataSourceFactory(context), (spec) -> {
            return this.addTcdnHeaders(spec);
        }));
        Logger.verbose("CdnToken present: " + !TextUtils.isEmpty(playerData.getCdnToken()));
        Logger.debug("buildMediaSourceFactory");
        switch (type) {
            case 0:
                return (new DashMediaSource.Factory(mediaDataSource))
                        .setDrmSessionManagerProvider(this.createDataSourceFactory(needsWidevine))
                        .createMediaSource(mediaItem);
            case 2:
                return (new HlsMediaSource.Factory(mediaDataSource))
                        .createMediaSource(mediaItem);
            case 4:
                return (new ProgressiveMediaSource.Factory(mediaDataSource))
                        .createMediaSource(mediaItem);
            default:
                Logger.debug(" ---> OBS buildMediaSourceFactory ILLEGAL");
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }


    public boolean isPlaybackState() {
        if (this.stateEvents.getValue() == null) {
            // With no state posted yet, the view counts as playing.
            return true;
        } else {
            switch (this.stateEvents.getValue()) {
                case START_CONTENT_PLAYBACK:
                case START_CONTENT_PLAYBACK_WITH_L3_WV:
                case START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN:
                case START_CONTENT_PLAYBACK_AFTER_SETUP_STREAM_ERROR:
                case START_DOWNLOAD_PLAYBACK:
                    return true;

                case START_WEB_ADS_PLAYBACK:
                case START_ADS_PLAYBACK:
                    // Ads states count as playback only when the content itself is a PROMO_AD.
                    return PlayerUtils.getContentType(playerData).equals("PROMO_AD");

                default:
                    return false;

            }
        }
    }

    public LiveData<String> getTcdnTokenLive() {
        return this.tcdnRepository.getTokenLiveData();
    }

    public void requestDeviceManagement() {
        // The endpoint is mapped to its address, and the result goes to deviceLinkEvents, which
        // getDeviceLinkEvents exposes.
        contextRepository
                .observeEndpoint("movistarplus/enlaces",
                        "gestion_dispositivos")
                .map(PlayerViewModel::getEndpointAddress)
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<String>() {

                    @Override
                    public void onSuccess(String string) {

                        deviceLinkEvents.postValue(string);

                        if (!this.isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        deviceLinkEvents.postValue(null);

                        if (!this.isDisposed()) {
                            dispose();
                        }

                    }

                });

    }

    public void sendAdsEvent(PlayerDataModel playerData, ExoPlayer ad, DefaultTrackSelector event) {
        youboraTracker.setPlayerData(playerData, ad, event, decoderFailures);

    }


    public Single<String> getInitDataToken() {
        return initDataRepository.getStoredAccessTokenSingle();
    }

    public MediaItem buildAdsMediaItem(String adsUrl) {

        return (new MediaItem.Builder()).setTag(6)
                .setMediaId("PUBLI")
                .setUri(adsUrl).build();

    }

    public void stopTcdnRefresh() {
        tcdnRepository.pauseCountdown();
    }


    public MediaItem buildMediaItem(String streamUrl) {

        // A null URL returns null, and buildMediaSourceFactory turns that into an
        // IllegalStateException.
        if (streamUrl == null) {
            return null;
        } else {
            HashMap<String, String> headers = new HashMap();
            // The cToken, from the SSP token or a session token, is sent as the nv-authorizations
            // license header; without it the header map stays empty.
            if (playerData != null && playerData.getCToken() != null) {
                headers.put("nv-authorizations", playerData.getCToken());
            }

            // A live offset of 18000 ms sets the live playback target 18 seconds behind the live
            // edge. The license URI is whatever setLicenseUrl stored, and may be null if no
            // endpoint was found.
            return (new MediaItem.Builder())
                    .setUri(streamUrl)
                    .setLiveTargetOffsetMs(18000L)
                    .setDrmUuid(MediaConstants.DRM_UUID)
                    .setDrmMultiSession(true)
                    .setDrmLicenseUri(this.playerData.getLicenseUrlServer())
                    .setDrmLicenseRequestHeaders(headers).build();

        }
    }

    public void resetTcdnToken() {
        tcdnRepository.resumeCountdown();
    }


    public MediaItem buildDrmDownloadMediaItem(Download download) {
        Logger.debug(" ---> createDrmMediaitemDownload()");
        HashMap<String, String> headers = new HashMap();
        MediaItem.Builder builder = new MediaItem.Builder();
        DownloadRequest request = download.request;
        // A download without a request yields an item with no URI or DRM data. Otherwise the
        // stored key set id is attached, so the saved license is reused with an empty header map.
        if (request != null) {
            builder.setDrmUuid(MediaConstants.DRM_UUID)
                    .setUri(request.uri)
                    .setDrmKeySetId(request.keySetId)
                    .setDrmMultiSession(true)
                    .setStreamKeys(request.streamKeys)
                    .setDrmLicenseRequestHeaders(headers);
        }

        return builder.build();

    }

    public void sendAnalyticsEvent(String assetId, String assetTitle, boolean isLive) {


        // isLive is sent as the string True or False in the value list, paired with the single key
        // in the key list.
        analyticsTracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.PLAY_PRODUCT_EVENT)
                .setFeatureName(PixelConstants.PLAYER_SECTION)
                .setChannelName(assetId)
                .setReferenceName(assetTitle)
                .setKeyList(new String[]{PixelConstants.LZ_CODE})
                .setValueList(new String[]{isLive ? "True" : "False"}).build();

    }

    public void loadAndPrepareData(PlayerDataModel playerData) {

        Logger.debug("---> loadAndPrepareData()");
        // The work moves to executor, so this returns before preparePlayback has run.
        this.executor.execute(() -> this.preparePlayback(playerData));
        Logger.debug("<--- loadAndPrepareData()");

    }

    public void setSwDecoderEnabled(boolean flag) {
        decoderFailures.setDecoderFailed(flag);
    }

    public LiveData<String> refreshSspToken() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        // Success stores the new token as cToken, posts it and moves the state on.
        streamRepository.refreshSspToken().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<String>() {


                    @Override
                    public void onSuccess(String cToken) {
                        Logger.debug("token SSP received");
                        setCToken(cToken);
                        liveData.postValue(cToken);
                        // START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN passes straight through
                        // handleStateChange and is one of the states that retrieveInitDataLive
                        // reacts to.
                        stateEvents.postValue(PlayerStateEvent.START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        // On failure the old token is cleared, so license requests go out without
                        // nv-authorizations, and null tells the caller that the refresh failed.
                        setCToken(null);
                        liveData.postValue(null);
                    }
                });

        return liveData;
    }

    public AdsManager getAdsManager() {
        // A fresh AdsManager returned for a null field is not stored, so each such call gets a
        // different instance.
        return adsManager == null ? new AdsManager(stateEvents) : adsManager;
    }

    public LiveData<String> refreshSetUpStreamToken() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        Logger.debug("--->refreshSetUpStreamToken");
        // Removing keep-alive first resets the stream to STOPPED and clears the handler. Otherwise
        // checkNeedSetUpStream would refuse and setUpStream would return an empty token.
        removeKeepAlive();


        this.setUpStream().subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<String>() {


                    @Override
                    public void onSuccess(String sessionToken) {

                        Logger.debug("token SetUpStream received");
                        // The token may be empty when checkNeedSetUpStream refused, for example
                        // for a trailer or an offline device; it is stored as cToken either way.
                        setCToken(sessionToken);
                        liveData.postValue(sessionToken);
                        stateEvents.postValue(PlayerStateEvent.START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        setCToken(null);
                        liveData.postValue(null);
                    }


                });
        return liveData;
    }

    public LiveData<String> refreshTcdnToken() {
        // The flag is set before the request and cleared on both outcomes. The new token is only
        // posted; playerData changes only if the caller passes it to setCdnToken.
        this.refreshingTcdn = true;
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        tcdnRepository.getCdnToken(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<String>() {


                    @Override
                    public void onSuccess(String cdnToken) {
                        Logger.debug("refreshedTCDNToken");
                        liveData.postValue(cdnToken);
                        refreshingTcdn = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.postValue(null);
                        refreshingTcdn = false;
                    }
                });

        return liveData;
    }

    public LiveData<WatermarksWithAccount> getWatermarks() {
        return this.watermarkRepository.observeStoredWatermarks();
    }

    public void stopMonitoring() {

        youboraTracker.releaseYoubora();
    }

    /*LIFE CYCLE*/

    @Override
    protected void onCleared() {
        super.onCleared();
        tcdnRepository.stopCountdown();
        // Keep-alive is removed only if this instance scheduled it, so a static handler started by
        // another instance keeps running.
        if (this.keepAliveRunnable != null) {
            removeKeepAlive();
        }
    }

    protected DrmSessionManagerProvider createDataSourceFactory(boolean needsWidevine) {
        return new DrmSessionManagerProvider() {
            @Override
            public DrmSessionManager get(MediaItem mediaItem) {
                // The Widevine-or-default choice is fixed when the provider is built; each media
                // item's DRM configuration then supplies the scheme, license URI, headers and
                // multi-session setting.
                return needsWidevine ? PlayerViewModel.this.createWidevineSessionManager(mediaItem.localConfiguration.drmConfiguration) : PlayerViewModel.this.createDrmSessionManager(mediaItem.localConfiguration.drmConfiguration);
            }
        };
    }


    public void pauseMonitoring() {
        youboraTracker.releaseAdsAdapter();
    }

    public SingleEventLiveData<String> getDeviceLinkEvents() {
        return deviceLinkEvents;
    }

    public void handleContentType() {

        // Example: DOWNLOAD posts START_DOWNLOAD_PLAYBACK, and VOD or LIVE posts
        // START_CONTENT_PLAYBACK_WITH_L3_WV. Any other type, or null, posts nothing.
        if (playerData.getTypeOfContent() != null) {

            switch (playerData.getTypeOfContent()) {
                case "DOWNLOAD":

                    stateEvents.postValue(PlayerStateEvent.START_DOWNLOAD_PLAYBACK);
                    break;

                case "VOD":
                case "LIVE":
                    stateEvents.postValue(PlayerStateEvent.START_CONTENT_PLAYBACK_WITH_L3_WV);

                    break;
                default:
                    break;
            }

        }
    }

    public void setAdsSession(boolean flagAds, boolean bingeAdsEnabled, Activity activity) {
        this.youboraTracker.restartYoubora(bingeAdsEnabled, flagAds, activity);


    }

    public Exception getLastException() {
        return lastException;
    }


    public LiveData<InitDataModel> getInitDataLive() {

        // Mapping through retrieveInitDataLive means that observing this LiveData can start
        // setUpStream as a side effect.
        return Transformations.map(initDataRepository.getLiveInitData(), this::retrieveInitDataLive);


    }

    public boolean isRefreshingTcdn() {
        return refreshingTcdn;
    }

    protected Map<String, String> getCdnHeaders() {
        // The header is always present, empty when no token is set, so every media request carries
        // X-TCDN-token.
        Map<String, String> headers = new HashMap();
        String cdnToken = this.playerData.getCdnToken();
        if (!TextUtils.isEmpty(cdnToken)) {
            headers.put("X-TCDN-token", cdnToken);
        } else {
            headers.put("X-TCDN-token", "");
        }

        return headers;
    }

    public void sendCrashReport(Exception exception) throws FileNotFoundException {
        Logger.debug("sendReportCrashLytics");
        // CPU info entries become custom keys first, so the fixed keys set after them win when a
        // name matches.
        Map<String, String> data = PlayerUtils.readCpuInfo();
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(exception.getMessage());

        if (data != null && !data.isEmpty()) {

            for (Map.Entry<String, String> entry : data.entrySet()) {
                crashlytics.setCustomKey(entry.getKey(), entry.getValue());
            }
        }

        // Custom keys
        crashlytics.setCustomKey("Sw Decoder active", decoderFailures.isDecoderFailed());
        crashlytics.setCustomKey("Hardware", Build.HARDWARE);
        crashlytics.setCustomKey("Model", CryptoUtils.getDeviceModelName());
        crashlytics.setCustomKey("Title", this.playerData.getTitle() != null ? this.playerData.getTitle() : "");
        crashlytics.setCustomKey("Content_ID", this.playerData.getId() != null ? this.playerData.getId() : 0);
        crashlytics.setCustomKey("AssetType", this.playerData != null && this.playerData.getAssetType() != null ? this.playerData.getAssetType() : "Live");
        crashlytics.setCustomKey("AccountNumber: ", this.accountNumber);
        crashlytics.setCustomKey("Content type", this.playerData != null && this.playerData.getTypeOfContent() != null ? this.playerData.getTypeOfContent() : "Unknow");

        crashlytics.recordException(exception);
        crashlytics.sendUnsentReports();


    }


    /*ERROR HANDLING*/

    public String getLicenseErrorMessage(PlaybackException lastError) {
        // The code is the second value that PlayerUtils.getErrorCodes returns for lastException.
        // Example: code 42 sends 42_Fatal through sendYouboraError and returns the playback error
        // text followed by " 42".
        int errorCode = PlayerUtils.getErrorCodes(lastException).second;
        sendYouboraError(errorCode + "_Fatal", "License error fatal", null);
        String playerError = App.appContext.getString(R.string.common_playback_error_) + " " + errorCode;
        return playerError;
    }

    public void sendYouboraError(String errorLog, String errorMessage, String playerState) {
        Logger.debug("---> Youbora sendYouboraError codeError " + errorLog);
        Logger.debug("---> Youbora sendYouboraError msgError " + errorMessage);
        youboraTracker.sendError(errorLog, errorMessage, playerState);
    }

    public void setContentMode(String contentMode) {
        this.contentMode = contentMode;
    }

    public MutableLiveData<Pair<String, String>> getSessionEvents() {
        return this.sessionEvents;
    }

    public void setCdnToken(String cdnToken) {
        if (this.playerData != null) {
            this.playerData.setCdnToken(cdnToken);
        }

    }

    public AppPreferences getDecoderCounter() {
        return decoderFailures;
    }

    public LiveData<PlayerStateEvent> getStateLive() {

        // Each state is routed through handleStateChange, and observers see only the output of the
        // latest state's LiveData.
        return Transformations.switchMap(this.stateEvents, this::handleStateChange);

    }

    public LiveData<ResultSession> getSessionLive() {
        // Session results from the repository go through handleSessionResult, which may retry,
        // stop keep-alive or tear the stream down before anything is shown.
        return Transformations.switchMap(this.sessionRepository.getSessionData(),
                this::handleSessionResult);

    }

    public Integer getStability() {
        return stability;
    }


    public void setYouboraLive(boolean flagYoubora) {
        youboraTracker.setEnabled(flagYoubora);
    }

    public void registerDecoderFailure(com.google.android.exoplayer2.mediacodec.MediaCodecInfo exception) {


        Integer count = decoderFailures.getIncreaseDecoderFailed();

        Logger.debug("Count Decoder Failed register: %d", count);

        // The stored count is raised while it is 2 or less, so counts 0, 1 and 2 become 1, 2 and
        // 3. From 3 on, each failure goes to handleDecoderFailure instead.
        if (count <= 2) {
            Logger.debug("incremento: %d", ++count);
            decoderFailures.setIncreaseDecoderFailed(count);
        } else
            handleDecoderFailure(exception);

    }

    public void setYouboraFlag(boolean isOnlineContent) {
        youboraTracker.setAdsEnabled(isOnlineContent);
    }

    public void loadSessionDuration() {


        this.contextRepository.findContext().subscribeOn(Schedulers.io()).subscribe(new DisposableSingleObserver<Context>() {
            @Override
            public void onError(Throwable e) {

                try {

                    Logger.warn(e);

                } finally {

                    if (!this.isDisposed()) {
                        dispose();
                    }
                }

            }

            @Override
            public void onSuccess(Context context) {

                try {
                    // Only a pair with both the duration and the live stability present is posted;
                    // otherwise sessionEvents keeps its old value.
                    if (context.getSessionDuration() != null && context.getEstabilidadLive() != null) {
                        sessionEvents.postValue(new Pair<>(context.getSessionDuration(), context.getEstabilidadLive()));
                    }

                } finally {
                    if (!this.isDisposed()) {
                        dispose();
                    }
                }
            }
        });


    }

    public void handleDecoderFailure(com.google.android.exoplayer2.mediacodec.MediaCodecInfo exception) {


        if (exception != null) {
            String codecName = exception.name;

            if (codecName != null) {


                // For a software decoder the flag flips on each call; for any other codec it is
                // set to false. A null codec or name changes nothing.
                if (PlayerUtils.hasSoftwareDecoder(codecName)) {
                    decoderFailures.setDecoderFailed(!decoderFailures.isDecoderFailed());
                } else {
                    decoderFailures.setDecoderFailed(false);
                }
            }
        }


    }

    public io.reactivex.Completable tearDownStream() {
        Logger.info("---> tearDownStream() ");
        // The server teardown is requested only while keep-alive is running, and keep-alive is
        // stopped first so no call follows the teardown. Otherwise an already completed
        // Completable is returned.
        if (isKeepAliveActive()) {

            this.removeKeepAlive();
            return this.sessionRepository.tearDownStream();

        } else {
            return io.reactivex.Completable.complete();
        }

    }

    public boolean isVod() {

        // This is decided by asset type, while useTcdn and handleContentType look at the type of
        // content.
        return PlayerUtils.getAssetType(playerData).equals("VOD");
    }


    public boolean isYouboraActive() {
        return this.youboraTracker.isAdsEnabled();
    }

    private class KeepAliveRunnable implements Runnable {
        private KeepAliveRunnable() {
        }

        @Override
        public void run() {
            // This check means a run that fires after removeKeepAlive has cleared the handler does
            // nothing and ends the loop.
            if (PlayerViewModel.this.isKeepAliveActive()) {
                PlayerViewModel.this.sessionRepository.keepAliveStream(PlayerViewModel.this.buildSessionRequestBody());
                // Each run schedules the next one after sessionDuration seconds, read at that
                // moment, so the loop continues until removeKeepAlive.
                PlayerViewModel.keepAliveHandler.postDelayed(keepAliveRunnable, (long) sessionDuration * 1000L);
            }

        }
    }

}
