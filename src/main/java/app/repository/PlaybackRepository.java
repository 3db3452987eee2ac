/*
 * Builds RxJava Singles for three playback lookups: the detail of a content's next episode, the
 * URL to play for a stream, and the SSP token. Each public method wraps a private loader in
 * Single.create, so work starts on subscription. The loaders read endpoints and user data from the
 * DAOs, enqueue a Retrofit call on SessionApi, and let a nested callback finish the emitter. The
 * next-episode path chains a list request and a detail request. The token path reuses a stored
 * token or renews it.
 */
package app.repository;

import android.annotation.SuppressLint;

import app.api2.SessionApi;
import app.auth.AuthUtils;
import app.database.BookMarkDao;
import app.database.InitDataDao;
import app.database.SdDao;
import app.database.SessionStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.player.media.PlayerUtils;
import app.util.EmitterExtensions;
import app.util.UrlCreator;

import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.VodItem;
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.nextModel.NextModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.domain.SSPTokenResponse;
import com.callarix.android.models.exceptions.UrlMediaException;

import java.util.HashMap;
import java.util.concurrent.Executor;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;
import logging.Logger;

/**
 * Obtiene el detalle del siguiente episodio, la url real de reproducción y el token SSP.
 */
public class PlaybackRepository {

    private final SessionStore userRepository;
    private final SdDao endpointRepository;
    final InitDataDao sessionManager;
    final BookMarkDao viewingRepository;
    /**
     * Runs the DAO work that follows a network response: the viewing lookup for an episode detail
     * and the saving of a renewed SSP token. The network calls themselves are enqueued on
     * Retrofit, not on this executor.
     */
    final Executor executor;
    final SessionApi api;

    /**
     * Endpoint key passed to findEndpoint by loadDetail; sspRenewalKey plays the same role in
     * requestSspRenewal.
     */
    private final String nextEpisodeKey = "siguiente_episodio";
    private final String sspRenewalKey = "renovacion_ssptoken";
    private final String drmMediaIdPlaceholder = "{drmmediaid}";

    private final String contentIdKey = "contentid";




    public PlaybackRepository(SessionApi api,
                              SdDao endpointRepository,
                              SessionStore userRepository,
                              InitDataDao sessionManager,
                              BookMarkDao viewingRepository,
                              Executor executor) {
        this.api = api;
        this.executor = executor;

        this.userRepository = userRepository;
        this.endpointRepository = endpointRepository;
        this.viewingRepository = viewingRepository;
        this.sessionManager = sessionManager;
    }


    /**
     * Picks the id under which a viewing is stored. If there is a first VOD item, the id is its
     * show id when the asset type is U7D or NPVR, and the detail's own id otherwise. Without a
     * usable VOD item, it uses the first pase's show id when present; failing all of these it
     * returns 0. Example: a first item of type NPVR with show id 55 gives 55, while any other type
     * gives detail.getId().
     */
    final int getEpisodeId(DetailModel detail) {
        int id = 0;

        if (detail.getVodItems() != null && detail.getVodItems().size() > 0 && detail.getVodItems().get(0) != null) {
            VodItem vodItem = detail.getVodItems().get(0);

            if (vodItem.getAssetType().equals("U7D") || vodItem.getAssetType().equals("NPVR")) {
                id = vodItem.getShowId();
            } else {
                id = detail.getId();
            }

        } else if (detail.getPases() != null && detail.getPases().size() > 0 && detail.getPases().get(0) != null) {
            Pase pase = detail.getPases().get(0);
            if (pase.getShowId() != null) {
                id = pase.getShowId();
            }
        }
        return id;
    }


    /**
     * First step of the next-episode chain. It handles the next-episode list response and carries
     * the emitter, the account data and the profile id through to EpisodeDetailCallback.
     */
    class NextEpisodeCallback implements Callback<NextModel> {
        final PlaybackRepository outer;
        final SingleEmitter emitter;
        final InitDataModel initDataModel;
        final String profileId;


        NextEpisodeCallback(PlaybackRepository playbackRepository, SingleEmitter emitter, InitDataModel initDataModel, String profileId) {

            this.outer = playbackRepository;

            this.emitter = emitter;

            this.initDataModel = initDataModel;
            this.profileId = profileId;
        }

        /**
         * Scans every link. Each published episode link that has an href enqueues its own detail
         * request on the same emitter, so two such links send two requests. A published episode
         * link without an href fails the emitter at once, and the loop still goes on. If no
         * request was sent at all, the Single fails with "No published episode link".
         */
        private void handleNextEpisodes(NextModel nextModel) {
            boolean requested = false;
            if (nextModel != null && nextModel.getLinks() != null && !nextModel.getLinks().isEmpty()) {
                for (Link item : nextModel.getLinks()) {
                    // The type comparison ignores case, so "Episode" and "EPISODE" both match;
                    // links with a null type are skipped.
                    if (item.getType() != null && item.getType().toLowerCase().equals("episode")) {
                        if (item.getPublished()) {
                            String detailUrl = null;
                            if (item.getHref() != null) {
                                detailUrl = item.getHref();
                            }

                            if (detailUrl != null) {
                                Logger.debug("Url detail: %s: ", detailUrl);
                                outer.api.getSessionDetail("10000", "10000", "10000", detailUrl)
                                        .enqueue(new EpisodeDetailCallback(this));
                                requested = true;
                            } else {
                                emitter.onError(new IllegalArgumentException("Url detail is null"));
                            }
                        }
                    }
                }
            }
            if (!requested) {
                EmitterExtensions.tryError(emitter, new IllegalArgumentException("No published episode link"));
            }
        }

        @Override
        public void onFailure(Call<NextModel> call, Throwable t) {
            Logger.error(t);
            emitter.onError(t);
        }

        @Override
        public void onResponse(Call<NextModel> call, Response<NextModel> response) {
            // A non-2xx reply logs its code and fails with a bare Throwable. A 2xx reply with a
            // null body reaches handleNextEpisodes, which then reports that there is no published
            // link.
            if (response.isSuccessful()) {
                handleNextEpisodes(response.body());
            } else {
                Logger.warning("Error code %d", response.code());
                emitter.onError(new Throwable());
            }
        }

        /**
         * Second step of the chain. It receives the chosen episode's detail and, on the executor,
         * sets the saved viewing offset as the bookmark before emitting the detail.
         */
        class EpisodeDetailCallback implements Callback<DetailModel> {
            final NextEpisodeCallback nextEpisodeCallback;

            EpisodeDetailCallback(NextEpisodeCallback nextEpisodeCallback) {
                this.nextEpisodeCallback = nextEpisodeCallback;
            }

            private void onDetailResponse(Response<DetailModel> response) {

                applyBookmark(response.body());
            }

            /**
             * The bookmark defaults to 0 and is only looked up when both the account data and a
             * profile id exist; a viewing found for that account, profile and episode id supplies
             * its offset. Example: profile "3", episode 55 and a stored offset of 1200 give a
             * bookmark of 1200; with no viewing the bookmark stays 0.
             */
            private void applyBookmark(DetailModel detailModel) {
                // PROCESAR INYECCION OFFSET SIGUIENTE EPISODIO

                int episodeId = nextEpisodeCallback.outer.getEpisodeId(detailModel);

                Logger.debug("ID episode:%d ", episodeId);
                int bookmark = 0;
                if (nextEpisodeCallback.initDataModel != null && nextEpisodeCallback.profileId != null) {
                    Viewing viewing = nextEpisodeCallback.outer.viewingRepository.findViewing(
                            nextEpisodeCallback.initDataModel.getAccountNumber(), nextEpisodeCallback.profileId, episodeId);
                    if (viewing != null) {
                        bookmark = viewing.getOffset();
                        Logger.debug("boomark next episode: %d", bookmark);
                    }
                }

                Logger.debug("boomark: %d", bookmark);
                detailModel.setBookmark(bookmark);
                // Called on the executor's thread, so subscribers receive the detail there unless
                // they switch threads themselves.
                nextEpisodeCallback.emitter.onSuccess(detailModel);

            }

            @Override
            public void onFailure(Call<DetailModel> call, Throwable t) {
                // Checks isDisposed first, so a failure that arrives after the subscriber has gone
                // is dropped rather than sent to a disposed emitter.
                if (!nextEpisodeCallback.emitter.isDisposed()) nextEpisodeCallback.emitter.onError(t);
            }

            @Override
            public void onResponse(Call<DetailModel> call, Response<DetailModel> response) {
                if (response.isSuccessful()) {
                    // The DAO lookup in applyBookmark runs on the executor rather than on the
                    // thread that delivers the Retrofit callback.
                    nextEpisodeCallback.outer.executor.execute(() -> onDetailResponse(response));
                } else {
                    EmitterExtensions.tryError(nextEpisodeCallback.emitter, new RuntimeException("Server Error code: %d" + response.code()));
                }
            }
        }

    }

    /**
     * Fails the Single without any request when the next-episode endpoint, its address, the user
     * data, the init data or the access token is missing. Otherwise it passes a map from
     * "{contentid}" to the content id as the first argument of buildUrl; for example, content 1234
     * gives the map {"{contentid}": "1234"}.
     */
    private void loadDetail(int contentId, SingleEmitter emitter) {
        Endpoint endpoint = this.endpointRepository.findEndpoint("movistarplus/consultas", this.nextEpisodeKey);
        UserDataModel userDataModel = this.userRepository.getUserData();

        if (endpoint == null || endpoint.getAddress() == null || userDataModel == null || userDataModel.getInitDataModel() == null) {
            emitter.onError(new RuntimeException("Illegal argument"));
            return;
        }

        // The profile id stays null when there are no common values. applyBookmark then skips the
        // viewing lookup and leaves the bookmark at 0.
        String profileId = userDataModel.getCommonValuesModel() != null ? Integer.toString(userDataModel.getCommonValuesModel().getSelectedProfileId()) : null;

        InitDataModel initDataModel = userDataModel.getInitDataModel();
        String accessToken = initDataModel.getAccessToken();

        if (accessToken == null) {
            emitter.onError(new RuntimeException("AccessToken is null"));
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("{contentid}", String.valueOf(contentId));

        String urlNextEpisode = new UrlCreator(endpoint.getAddress(), userDataModel).buildUrl(headers, null, null);
        // The Authorization value is "Bearer " followed by the access token, and
        // NextEpisodeCallback takes over from here.
        Call<NextModel> callNextEpisode = this.api.getNext("Bearer " + accessToken, urlNextEpisode);
        callNextEpisode.enqueue(new NextEpisodeCallback(this, emitter, initDataModel, profileId));

    }

    /**
     * Emits the input URL unchanged when no resolution is needed or no access token exists.
     * Otherwise it asks the API for the URL to play, passing DASH, Widevine and HTTPS stream
     * parameters, and lets UrlMediaCallback emit the answer.
     */
    private void resolveStreamUrl(String streamUrl, Boolean disableHttpCache, SingleEmitter emitter) {
        // Only content type 4 is resolved through the API; any other url is played as is
        if (PlayerUtils.inferContentType(streamUrl) != 4) {
            emitter.onSuccess(streamUrl);
            return;
        }

        UserDataModel userDataModel = this.userRepository.getUserData();
        // Missing user data, init data or access token does not fail the Single; the original URL
        // is emitted instead of an error.
        if (userDataModel == null || userDataModel.getInitDataModel() == null || userDataModel.getInitDataModel().getAccessToken() == null) {
            emitter.onSuccess(streamUrl);
            return;
        }

        InitDataModel initDataModel = userDataModel.getInitDataModel();
        String authorization = AuthUtils.getAuthorizationHeader("accessToken", initDataModel);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("streamFormat", "DASH");
        headers.put("streamDrm", "Widevine");
        headers.put("streamProtocol", "HTTPS");
        // The stream parameters go in the second map argument of buildUrl, whereas loadDetail uses
        // the first.
        String url = new UrlCreator(streamUrl, userDataModel).buildUrl(null, headers, null);

        Logger.debug("Url: %s", url);
        // disableHttpCache comes straight from the getRealVideoUrl caller and is passed on
        // unchanged.
        Call<String> call = this.api.getSessionString(authorization, disableHttpCache, url);
        call.enqueue(new UrlMediaCallback(this, emitter));
    }

    /**
     * Looks up the renewal endpoint and builds its URL. It takes the authorization header and the
     * cache flag from the endpoint's token, then posts the request. All of this runs inside try,
     * so a null endpoint, which throws on its first dereference, fails the Single instead of
     * escaping from Single.create.
     */
    @SuppressLint("CheckResult")
    private void requestSspRenewal(SingleEmitter emitter) {
        try {
            Endpoint endpoint = this.endpointRepository.findEndpoint("movistarplus/cuenta", this.sspRenewalKey);
            UserDataModel userDataModel = this.userRepository.getUserData();
            String url = new UrlCreator(endpoint.getAddress(), userDataModel).buildUrl(null, null, null);
            InitDataModel initDataModel = userDataModel.getInitDataModel();
            String authorization = AuthUtils.getAuthorizationHeader(endpoint.getToken(), initDataModel);
            Boolean disableHttpCache = AuthUtils.isAccessTokenKey(endpoint.getToken());
            Call<SSPTokenResponse> call = this.api.postSsoToken(authorization, disableHttpCache, url);
            call.enqueue(new SspTokenCallback(this, emitter));
        } catch (Exception e) {
            EmitterExtensions.tryError(emitter, e);
        }
    }

    /**
     * Has three outcomes. Without init data it emits the literal "anonymous". A stored SSP token
     * is emitted as it is. A null stored token triggers refreshSspToken, and
     * SspTokenRefreshObserver forwards that result or error to this emitter.
     */
    private void loadSspToken(SingleEmitter emitter) {
        InitDataModel initDataModel = this.sessionManager.getInitData();
        if (initDataModel != null) {
            if (initDataModel.getSspToken() == null) {
                this.refreshSspToken()
                        .subscribe(new SspTokenRefreshObserver(this, emitter));
            } else {
                EmitterExtensions.trySuccess(emitter, initDataModel.getSspToken());
            }
        } else {
            EmitterExtensions.trySuccess(emitter, "anonymous");
        }
    }

    /**
     * Loads the detail of the next episode of a content.
     *
     * @param id id of Content
     * @return DetailModel
     */
    @SuppressLint("CheckResult")
    public Single<DetailModel> getDetail(int id) {
        // Each subscription runs loadDetail anew, so two subscribers send two next-episode
        // requests.
        return Single.create((emitter) -> loadDetail(id, emitter));
    }

    /**
     * Obtiene la url para reproducir el video
     *
     * @param streamUrl Url about video
     * @return url to play
     */
    public Single<String> getRealVideoUrl(String streamUrl, Boolean disableHttpCache) {
        Logger.debug(" ---> getRealVideoUrl()");
        return Single.create((emitter) -> resolveStreamUrl(streamUrl, disableHttpCache, emitter));
    }

    public Single<String> refreshSspToken() {
        // Goes to the server regardless of any stored token; getSspToken uses this only when no
        // token is stored.
        return Single.create((emitter) -> requestSspRenewal(emitter));
    }

    public Single<String> getSspToken() {
        return Single.create((emitter) -> loadSspToken(emitter));
    }

    /**
     * Emits the resolved URL only for a 2xx response with a non-null body. Network failures, error
     * codes and empty bodies all become UrlMediaException, and the original cause is not attached.
     */
    class UrlMediaCallback implements Callback<String> {

        final PlaybackRepository outer;
        final SingleEmitter emitter;

        UrlMediaCallback(PlaybackRepository playbackRepository, SingleEmitter emitter) {
            this.outer = playbackRepository;
            this.emitter = emitter;
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            EmitterExtensions.tryError(this.emitter, new UrlMediaException());
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful() && response.body() != null) {
                EmitterExtensions.trySuccess(this.emitter, response.body());
            } else {
                EmitterExtensions.tryError(this.emitter, new UrlMediaException());
            }
        }
    }


    /**
     * On a 2xx response, it emits the access token from the response body and queues saving it on
     * the executor, so the save may finish after the subscriber already has the token. An error
     * status becomes an IllegalAccessException carrying the code and the message.
     */
    class SspTokenCallback implements Callback<SSPTokenResponse> {

        final PlaybackRepository outer;
        final SingleEmitter emitter;

        SspTokenCallback(PlaybackRepository playbackRepository, SingleEmitter emitter) {
            this.outer = playbackRepository;
            this.emitter = emitter;
        }

        private void storeSspToken(String token) {
            this.outer.sessionManager.saveSessionKey(token);
        }

        @Override
        public void onFailure(Call<SSPTokenResponse> call, Throwable t) {
            EmitterExtensions.tryError(this.emitter, new RuntimeException(t));
        }

        @Override
        public void onResponse(Call<SSPTokenResponse> call, Response<SSPTokenResponse> response) {
            if (response.isSuccessful()) {
                String token = response.body().getAccessToken();
                this.outer.executor.execute(() -> this.storeSspToken(token));
                EmitterExtensions.trySuccess(this.emitter, token);
            } else {
                EmitterExtensions.tryError(this.emitter,
                        new IllegalAccessException("Response sspToken: " + response.code() + " " + response.message()));
            }
        }
    }

    /**
     * Bridges the inner refresh Single to the outer getSspToken emitter: success passes the token
     * on, while failure is logged and wrapped in a RuntimeException.
     */
    class SspTokenRefreshObserver extends DisposableSingleObserver<String> {
        final PlaybackRepository outer;
        final SingleEmitter emitter;


        SspTokenRefreshObserver(PlaybackRepository playbackRepository, SingleEmitter emitter) {
            this.outer = playbackRepository;
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(String sspToken) {
            Logger.debug("Refresh SspToken OK");
            EmitterExtensions.trySuccess(this.emitter, sspToken);
        }

        @Override
        public void onError(Throwable e) {
            Logger.error(e);
            EmitterExtensions.tryError(this.emitter, new RuntimeException(e));
        }
    }

}
