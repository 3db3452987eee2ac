/*
 * Supplies season, detail, related-content, extras and channel data for a content item. Public
 * Single and Completable methods wrap blocking Retrofit execute() calls in create(), so each
 * network call runs on the subscriber's thread and its outcome goes to the emitter. The two
 * LiveData methods watch light episode rows in SeasonDao. On each change they read the stored
 * seasons on the executor, copy bookmarks onto them and post the result. downloadSeasonsFor
 * deletes the stored seasons, requests each season's detail in parallel, turns each one into a
 * SeasonModel that is inserted through the executor, and lets SeasonObserver compare the number
 * requested with the number obtained.
 */
package app.repository;

import app.util.DetailHelper;
import app.util.EmitterExtensions;
import app.util.TextFormatter;
import app.util.UrlCreator;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.detailModel.Episodio;
import com.callarix.android.models.database.entities.detailModel.Temporada;
import com.callarix.android.models.database.entities.episodeModel.EpisodeModel;
import com.callarix.android.models.database.entities.episodeModel.LightEpisodeModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.seasonModel.SeasonModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.domain.TrackingDetailInfo;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import actions.ActionItem;
import actions.ActionType;

import app.api2.DetailApi;
import app.catalog.CatalogRequests;
import app.database.CarouselDao;
import app.database.SdDao;
import app.database.SeasonDao;
import app.database.SessionStore;
import app.util3.ListUtils;

import timber.log.Timber;

public class SeasonRepository {

    private final SessionStore userData;
    private final SdDao endpoints;
    private final DetailApi apiService;
    private final CarouselDao contentStore;
    /**
     * Every SeasonDao call in this class runs through this executor: reads, inserts, deletes and
     * the full clear.
     */
    private final Executor executor;
    private final SeasonDao seasonDao;

    public SeasonRepository(
            DetailApi apiService
            , SdDao endpoints
            , CarouselDao contentStore
            , SessionStore userData
            , SeasonDao seasonDaoLocal
            , Executor executor
    ) {
        this.apiService = apiService;
        this.endpoints = endpoints;
        this.contentStore = contentStore;
        this.userData = userData;
        this.seasonDao = seasonDaoLocal;
        this.executor = executor;
    }

    /**
     * The match is case-insensitive and exact per entry, and entries are not trimmed. For example,
     * "abc,XyZ" contains "xyz", but "abc, xyz" does not, because its second entry is " xyz".
     */
    private static Boolean isInList(String code, String list) {
        List<String> cl = Arrays.asList(list.toLowerCase().split(","));
        return cl.contains(code.toLowerCase());
    }

    public LiveData<List<SeasonModel>> seasonsCachedLiveData(int contentId) {
        // distinctUntilChanged stops an identical episode list from triggering another database
        // read. Seasons here are read by collection, whereas seasonsLiveData reads them by season.
        LiveData<List<LightEpisodeModel>> listLiveData = Transformations.distinctUntilChanged(seasonDao.observeLightEpisodes(contentId));

        final MediatorLiveData<List<SeasonModel>> liveData = new MediatorLiveData<>();
        liveData.addSource(listLiveData, list -> loadSeasonsIfCached(contentId, liveData, list));
        return liveData;
    }

    ///////////////////////////////////////////////////////////////////////////
    // SEASONS
    ///////////////////////////////////////////////////////////////////////////
    public LiveData<List<SeasonModel>> seasonsLiveData(int contentId) {
        LiveData<List<LightEpisodeModel>> listLiveData = Transformations.distinctUntilChanged(seasonDao.observeLightEpisodesForSeason(contentId));

        //reloads the stored seasons whenever the observed episodes change
        final MediatorLiveData<List<SeasonModel>> liveData = new MediatorLiveData<>();
        liveData.addSource(listLiveData, list -> loadSeasonsIfNeeded(contentId, liveData, list));

        return liveData;
    }

    /**
     * If the token lookup or the list lookup fails, it is replaced by an empty string, so the zip
     * always emits a Boolean instead of an error.
     */
    public Single<Boolean> isAllowed() {
        Single<String> token = userData.getTokenAsync().onErrorReturnItem("");
        Single<String> grabaciones = endpoints.observeGrabaciones().onErrorReturnItem("");

        return token.zipWith(grabaciones, SeasonRepository::isInList);
    }

    ///////////////////////////////////////////////////////////////////////////
    // SEASONS INNER
    ///////////////////////////////////////////////////////////////////////////
    private void loadSeasonsIfCached(int contentId, MediatorLiveData<List<SeasonModel>> liveData, List<LightEpisodeModel> list) {
        // An empty list posts an empty result without touching the database. A non-empty list
        // moves the read to the executor, because addSource callbacks run on the main thread.
        if (!list.isEmpty()) {
            executor.execute(() -> loadSeasonsFromCache(contentId, list, liveData));
        } else {
            liveData.postValue(Collections.emptyList());
        }
    }

    private void loadSeasonsIfNeeded(int contentId, MediatorLiveData<List<SeasonModel>> liveData, List<LightEpisodeModel> list) {
        if (!list.isEmpty()) {
            executor.execute(() -> loadSeasonsFromDb(contentId, list, liveData));
        } else {
            liveData.postValue(Collections.emptyList());
        }
    }

    /**
     * Links an observed episode row to a stored season through the episode's season id.
     */
    private static Boolean isSameSeason(SeasonModel seasonInDb, LightEpisodeModel episode) {
        return episode.getIdSeason() == seasonInDb.getId();
    }

    /**
     * Sorts ascending, so 3 vs 5 gives -2 and 3 comes first. Episodes whose number was missing
     * were stored as -1 by mapEpisodes, so they sort before numbered ones.
     */
    private static int compareEpisodeNumber(EpisodeModel x, EpisodeModel y) {
        return x.getEpisodeNumber() - y.getEpisodeNumber();
    }

    ///////////////////////////////////////////////////////////////////////////
    // ACTIONS
    ///////////////////////////////////////////////////////////////////////////
    public HashMap<ActionType, ActionItem> actionsByType() {
        // Builds a fresh map on every call, with one entry for each of the ten action types
        // listed.
        HashMap<ActionType, ActionItem> map = new HashMap<>();

        map.put(ActionType.TYPE_RECORD, ActionItem.createRecord());
        map.put(ActionType.TYPE_DOWNLOAD, ActionItem.createDownload());
        map.put(ActionType.TYPE_FAVOURITE, ActionItem.createFavourite());
        map.put(ActionType.TYPE_RESTART, ActionItem.createRestart());
        map.put(ActionType.TYPE_LIKE, ActionItem.createLike());
        map.put(ActionType.TYPE_SHARE, ActionItem.createShare());
        map.put(ActionType.TYPE_STOP_WATCHING, ActionItem.createStopWatching());
        map.put(ActionType.TYPE_MENU, ActionItem.createMenu());
        map.put(ActionType.TYPE_EPISODES, ActionItem.createEpisodes());
        map.put(ActionType.TYPE_TRAILER, ActionItem.createTrailer());

        return map;
    }


    ///////////////////////////////////////////////////////////////////////////
    // SEASONS PRIVATE
    ///////////////////////////////////////////////////////////////////////////
    private static boolean matchesSeasonFilter(Integer filterSeason, Temporada season) {
        // A season is kept only if its links yield a details URL. When filterSeason is set, only
        // the season with that id is kept: a filter of 7 keeps just season 7, and null keeps every
        // season that has a link.
        return !TextUtils.isEmpty(DetailHelper.getDetailsUrl(season.getLinks()))
                && (filterSeason == null || filterSeason.equals(season.getId()));
    }

    private ObservableSource<SeasonModel> loadSeasonEpisodes(AtomicInteger seasonCounter, UserDataModel userDataModel, Temporada season) {
        // Incremented before the request, so the counter ends up equal to the number of seasons
        // that passed the filters. SeasonObserver compares the final list size against it.
        seasonCounter.incrementAndGet();
        String url = DetailHelper.getDetailsUrl(season.getLinks());
        String seasonUrl = new UrlCreator(url, userDataModel).buildUrl(null, null, null);
        return fetchSeasonDetail(seasonUrl, season.getTitulo());
    }

    private static boolean hasValidId(SeasonModel season) {
        // Seasons with a negative id are dropped before toList, which leaves the list shorter than
        // the counter.
        return season.getId() >= 0;
    }

    ///////////////////////////////////////////////////////////////////////////
    // HELPERS
    ///////////////////////////////////////////////////////////////////////////
    private static boolean hasId(DetailModel detail) {
        return detail.getId() != null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC
    ///////////////////////////////////////////////////////////////////////////

    public Completable downloadSeasonsFor(Integer contentId, Integer season, List<Temporada> years) {
        // This counter is shared between the counting step in loadSeasonEpisodes and the
        // SeasonObserver that checks it.
        AtomicInteger seasonCounter = new AtomicInteger(0);
        return Completable.create(e -> downloadSeasons(contentId, years, season, seasonCounter, e));
    }

    /**
     * Related contents
     *
     * @param contentId
     * @return
     */
    public Single<List<Contenido>> fetchRelatedContent(int contentId) {
        // The request starts only when the Single is subscribed, and it blocks whatever thread
        // subscribes.
        return Single.create(e -> fetchRelated(contentId, e));
    }

    public Single<ChannelModel> channelProfile(String channel) {
        return Single.create(e -> fetchChannelProfile(channel, e));
    }

    public Single<DetailModel> detail(String detailUrl) {
        return Single.create(e -> fetchDetail(detailUrl, e));
    }

    public Single<DetailModel> detailWithBookmark(int contentId, long length, long bookmark) {
        return Single.create(e -> fetchDetailWithBookmark(contentId, length, bookmark, e));
    }

    public Single<DetailModel> trackedDetail(TrackingDetailInfo tracking) {
        return Single.create(e -> fetchTrackedDetail(tracking, e));
    }

    public void refreshSeasons() {
        // Clears every stored season in the background. No completion is reported, so callers
        // cannot wait for it.
        executor.execute(seasonDao::clearSeasons);
    }

    public Single<List<Contenido>> extras(Link link) {
        return Single.create(e -> fetchExtras(link, e));
    }

    private void fetchExtras(Link link, SingleEmitter<List<Contenido>> e) {
        try {
            // A null link and an empty href are both rejected before any URL is built.
            if (link == null || TextUtils.isEmpty(link.getHref())) {
                throw new RuntimeException("Link for extras not valid");
            }
            // The URL is built without user data, unlike the detail requests.
            String linkUrl = new UrlCreator(link.getHref(), null).buildUrl(null, null, null);
            if (TextUtils.isEmpty(linkUrl)) {
                throw new RuntimeException("Url is not valid");
            }

            retrofit2.Response<CatalogModel> apiResponse = apiService.getCatalog(linkUrl).execute();

            // A failed response and an empty body are treated alike, and both report the HTTP
            // message as the error.
            if (!apiResponse.isSuccessful() || apiResponse.body() == null) {
                throw new RuntimeException(apiResponse.message());
            }

            EmitterExtensions.trySuccess(e, apiResponse.body().getContenidos());
        } catch (Exception ex) {
            Timber.e(ex);
            EmitterExtensions.tryError(e, ex);
        }
    }

    /**
     * Runs on the executor thread, which is why results go out through postValue and not setValue.
     */
    private void loadSeasonsFromCache(int contentId, List<LightEpisodeModel> currentEpisodes, MediatorLiveData<List<SeasonModel>> liveData) {
        List<SeasonModel> seasons = seasonDao.getSeasonsByCollection(contentId);
        if (!seasons.isEmpty()) {
            // Bookmarks are applied to the freshly read models in place, before they are posted.
            applyBookmarks(seasons, currentEpisodes);
            liveData.postValue(seasons);
        } else {
            liveData.postValue(Collections.emptyList());
        }
    }

    private void loadSeasonsFromDb(int contentId, List<LightEpisodeModel> currentEpisodes, MediatorLiveData<List<SeasonModel>> liveData) {
        List<SeasonModel> seasons = seasonDao.getSeasons(contentId);
        if (!seasons.isEmpty()) {
            applyBookmarks(seasons, currentEpisodes);
            liveData.postValue(seasons);
        } else {
            liveData.postValue(Collections.emptyList());
        }
    }

    private void fetchTrackedDetail(TrackingDetailInfo tracking, SingleEmitter<DetailModel> e) {
        try {
            // Stays at -1 when the tracking info has no episode link or id, and the check below
            // turns that into an error.
            int idEpisode = -1;
            Link currentEpisodeInfo = tracking.getCurrentEpisodeInfo();
            if (currentEpisodeInfo != null && currentEpisodeInfo.getId() != null) {
                idEpisode = currentEpisodeInfo.getId();
            }

            if (idEpisode <= 0) {
                throw new RuntimeException("No tracked episode available");
            }

            final UserDataModel userDataModel = userData.getUserData();
            // Unlike fetchDetail, this path requires user data with its init data present before
            // building the URL.
            if (userDataModel == null || userDataModel.getInitDataModel() == null) {
                throw new RuntimeException("UserData not found");
            }

            Endpoint endpoint = endpoints.findEndpoint("movistarplus/consultas", "ficha_seguimiento");

            if (endpoint == null || endpoint.getAddress() == null) {
                throw new RuntimeException("Endpoint not found");
            }

            HashMap<String, String> pathParams = new HashMap<>();
            // Replaces the "{id}" placeholder in the endpoint address with the tracked episode id.
            pathParams.put("{id}", String.valueOf(idEpisode));
            String url = new UrlCreator(endpoint.getAddress(), userDataModel).buildUrl(pathParams, null, null);
            if (TextUtils.isEmpty(url)) {
                throw new RuntimeException("Service Url not valid");
            }

            // Passes null for the three leading arguments, where the other detail calls pass
            // "20000".
            retrofit2.Response<DetailModel> response = apiService.getDetail(null, null, null, url).execute();

            if (!response.isSuccessful()) {
                throw new RuntimeException("Response unsuccessful");
            }

            EmitterExtensions.trySuccess(e, response.body());

        } catch (Exception ex) {
            Timber.e(ex);
            EmitterExtensions.tryError(e, ex);
        }
    }

    private void fetchDetailWithBookmark(int contentId, long length, long bookmark, SingleEmitter<DetailModel> e) {
        try {
            String user = userData.getUserId();
            // With no stored user id, the request is sent with "anonimo" as the user query value.
            if (TextUtils.isEmpty(user)) {
                user = "anonimo";
            }

            Endpoint endpoint = endpoints.findEndpoint("movistarplus/consultas", "ficha");
            if (endpoint == null || endpoint.getAddress() == null) {
                throw new RuntimeException("No endpoint available");
            }

            HashMap<String, String> pathParams = new HashMap<>();
            pathParams.put("{id}", String.valueOf(contentId));

            HashMap<String, String> queryParams = new HashMap<>();
            queryParams.put("user", user);
            // The address is built with null user data; the user goes only into the "user" query
            // parameter.
            String url = new UrlCreator(endpoint.getAddress(), null).buildUrl(pathParams, queryParams, null);
            Timber.i(url);

            retrofit2.Response<DetailModel> response = apiService.getDetail("20000", "20000", "20000", url).execute();

            if (!response.isSuccessful()) {
                throw new RuntimeException("Response not successful");
            }

            DetailModel detailModel = response.body();
            if (detailModel == null) {
                throw new RuntimeException("No detail available");
            }

            // The season text is reduced to its digits with the same helper that buildSeason uses
            // for season numbers.
            detailModel.setTemporada(TextFormatter.digitsOnly(detailModel.getTemporada()));
            //override the reported duration with the given length
            if (detailModel.getDuracion() == null || detailModel.getDuracion() != length) {
                // The cast to int keeps only 32 bits, so length, and bookmark below, must fit in
                // an int to arrive unchanged.
                detailModel.setDuracion((int) length);
            }


            detailModel.setBookmark((int) bookmark);

            EmitterExtensions.trySuccess(e, detailModel);
        } catch (Exception ex) {
            Timber.e(ex);
            EmitterExtensions.tryError(e, ex);
        }
    }

    private void fetchDetail(String detailUrl, SingleEmitter<DetailModel> e) {

        try {
            final UserDataModel userDataModel = userData.getUserData();

            String url = new UrlCreator(detailUrl, userDataModel).buildUrl(null, null, null);
            // Only an IOException from execute() is caught here. The RuntimeExceptions thrown
            // below for a failed response or a null body leave this method, and Single.create
            // passes them to onError without the Timber log.
            retrofit2.Response<DetailModel> response = apiService.getDetail("20000", "20000", "20000", url).execute();

            if (response.isSuccessful()) {
                DetailModel detailModel = response.body();
                if (detailModel != null) {
                    detailModel.setTemporada(TextFormatter.digitsOnly(detailModel.getTemporada()));

                    EmitterExtensions.trySuccess(e, detailModel);
                } else {
                    throw new RuntimeException("No detail available");
                }
            } else {
                throw new RuntimeException("Response not successful");
            }
        } catch (IOException ex) {
            Timber.e(ex);
            EmitterExtensions.tryError(e, ex);
        }
    }

    private void fetchChannelProfile(String channel, SingleEmitter<ChannelModel> e) {
        try {
            Endpoint endpoint = endpoints.findEndpoint("movistarplus/TV", "canales_perfil");
            if (endpoint == null || TextUtils.isEmpty(endpoint.getAddress())) {
                throw new RuntimeException("No endpoint available");
            }

            UserDataModel userDataModel = userData.getUserData();
            // The endpoint address is built with an empty parameter list and the current user
            // data; the channel travels as a separate request argument.
            final String requestUrl = CatalogRequests.buildUrl(endpoint.getAddress(), Collections.emptyList(), userDataModel, null, null);
            retrofit2.Response<List<ChannelModel>> response = apiService.getChannelsByChannel(requestUrl, channel).execute();
            if (!response.isSuccessful()) {
                throw new RuntimeException("Service call not successful: " + response.message());
            }

            List<ChannelModel> result = response.body();
            if (result == null || result.isEmpty()) {
                throw new RuntimeException("No channels available");
            }

            // Only the first channel of the returned list is emitted, and an empty list was
            // already turned into an error.
            EmitterExtensions.trySuccess(e, result.get(0));

        } catch (Exception ex) {
            Timber.e(ex);
            EmitterExtensions.tryError(e, ex);
        }
    }

    private void downloadSeasons(Integer contentId, List<Temporada> seasons, Integer filterSeason, AtomicInteger seasonCounter, CompletableEmitter emitter) {
        try {
            // The stored seasons for this content are queued for deletion before the list is
            // checked. They are therefore removed even when the call ends in NO_SEASONS.
            executor.execute(() -> removeSeasons(contentId));

            if (seasons == null || seasons.isEmpty()) {
                throw new RuntimeException("NO_SEASONS");
            }

            // A failed user data lookup is replaced by an empty UserDataModel, so the download
            // goes on without user-specific URL data. The season requests start one second after
            // the user data arrives.
            userData.getUserDataAsync()
                    .onErrorReturnItem(new UserDataModel())
                    .delay(1000L, TimeUnit.MILLISECONDS)
                    .flatMap(userDataModel -> loadSeasonsForContent(filterSeason, seasons, seasonCounter, userDataModel))
                    .subscribe(new SeasonObserver(this, seasonCounter, emitter));
        } catch (Exception ex) {
            Timber.e(ex);
            EmitterExtensions.tryError(emitter, ex);
        }
    }

    private void removeSeasons(Integer contentId) {
        seasonDao.deleteSeasons(contentId);
    }

    private SingleSource<List<SeasonModel>> loadSeasonsForContent(Integer filterSeason, List<Temporada> seasons, AtomicInteger seasonCounter, UserDataModel userDataModel) {
        return loadSeasons(filterSeason, seasons, userDataModel, seasonCounter);
    }

    private void fetchRelated(int contentId, SingleEmitter<List<Contenido>> e) {
        try {
            final Endpoint endpoint = endpoints.findEndpoint("movistarplus/consultas", "relacionados");

            if (endpoint == null || TextUtils.isEmpty(endpoint.getAddress())) {
                throw new RuntimeException("Endpoint does not exist");
            }

            final UserDataModel userDataModel = userData.getUserData();

            HashMap<String, String> pathParams = new HashMap<>();
            HashMap<String, String> queryParams = new HashMap<>();
            // Asks for related items of this content with start 0 and end 10; no path parameters
            // are filled.
            queryParams.put("contentId", String.valueOf(contentId));
            queryParams.put("start", "0");
            queryParams.put("end", "10");

            String url = new UrlCreator(endpoint.getAddress(), userDataModel).buildUrl(
                    pathParams
                    , queryParams
                    , null
            );

            if (TextUtils.isEmpty(url)) {
                throw new RuntimeException("Url is not valid");
            }

            retrofit2.Response<CatalogModel> catalogLoaded = apiService.getCatalogByUrl(url).execute();

            if (catalogLoaded.isSuccessful() && catalogLoaded.body() != null) {
                EmitterExtensions.trySuccess(e, catalogLoaded.body().getContenidos());
            } else {
                throw new RuntimeException(catalogLoaded.message());
            }
        } catch (Exception ex) {
            Timber.e(ex);
            EmitterExtensions.tryError(e, ex);
        }
    }

    private SeasonModel mapToSeason(String title, DetailModel detailModel) {
        return buildSeason(detailModel, title);
    }

    private Observable<SeasonModel> fetchSeasonDetail(String url, String title) {
        // Evaluates to "40000" (20000 × 2), which is passed as all three size arguments.
        String defaultSize = String.valueOf(Integer.parseInt("20000") * 2);
        // A failed request becomes an empty DetailModel that the hasId filter removes when its id
        // is null. A failure while mapping becomes an empty SeasonModel for hasValidId to judge.
        // Either way one bad season never fails the whole list; it only lowers the count that
        // SeasonObserver checks.
        return apiService
                .getDetailObservable(defaultSize, defaultSize, defaultSize, url)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .doOnError(Timber::e)
                .onErrorReturnItem(new DetailModel())
                .filter(SeasonRepository::hasId)
                .map(detailModel -> mapToSeason(title, detailModel))
                .doOnError(Timber::e)
                .onErrorReturnItem(new SeasonModel());
    }

    private List<EpisodeModel> mapEpisodes(DetailModel detailModel, int serie) {
        List<EpisodeModel> episodes = new ArrayList<>();
        // A detail with no episode list yields an empty list, not null.
        if (detailModel.getEpisodios() != null) {
            for (Episodio ep : detailModel.getEpisodios()) {
                EpisodeModel episode = new EpisodeModel();
                // Every episode gets the detail's own id as its season id, which is what
                // isSameSeason later matches against.
                episode.setIdSeason(detailModel.getId());
                episode.setIdSerie(serie);

                if (ep.getDatosEditoriales() != null) {
                    episode.setId(ep.getDatosEditoriales().getId());
                    // A missing number becomes -1. A non-numeric one throws NumberFormatException,
                    // which fetchSeasonDetail turns into an empty SeasonModel for the whole
                    // season.
                    episode.setEpisodeNumber(!TextUtils.isEmpty(ep.getDatosEditoriales().getNumeroEpisodio()) ? Integer.parseInt(ep.getDatosEditoriales().getNumeroEpisodio()) : -1);
                    episode.setTitle(ep.getDatosEditoriales().getTituloEpisodio());
                    episode.setDescription(ep.getDatosEditoriales().getResenia());
                    episode.setImageUrl(DetailHelper.getHorizontalCoverUrl(ep.getDatosEditoriales().getImagenes()));
                    episode.setRatingUrl(DetailHelper.getNivelMoralImageUrl(ep.getDatosEditoriales().getNivelMoral()));
                    episode.setGenre(ep.getDatosEditoriales().getGeneroComAntena());
                    episode.setDirecto(ep.getDatosEditoriales().getDirecto() != null ? ep.getDatosEditoriales().getDirecto() : false);
                    episode.setBingeWatchingAction(ep.getDatosEditoriales().getBingeWatchingAction());
                    // Editorial links are applied first and the episode's own links afterwards,
                    // both through updateLinks.
                    episode.updateLinks(ep.getDatosEditoriales().getLinks());
                }

                episode.setDescargable(ep.getDescargable() != null ? ep.getDescargable() : false);
                episode.updateLinks(ep.getLinks());
                episode.setDatosAccesoAnonimo(ep.getDatosAccesoAnonimo());
                episode.setVodItems(ep.getVodItems());
                episode.setPases(ep.getPases());

                episodes.add(episode);
            }
        }

        return episodes;
    }

    private SeasonModel buildSeason(DetailModel detailModel, String title) {
        SeasonModel season = new SeasonModel();
        season.setId(detailModel.getId());
        // A null serial id or series id is stored as -1. That -1 series id is then passed on to
        // every episode in mapEpisodes.
        season.setSerialId(detailModel.getSerialId() != null ? detailModel.getSerialId() : -1);
        season.setIdSerie(detailModel.getIdSerie() != null ? detailModel.getIdSerie() : -1);
        season.setTemporada(title);
        season.setDescripcion(detailModel.getDescripcion());
        season.setAnno(detailModel.getAnno());
        season.setOrdenacionDescendente(detailModel.getOrdenacionDescendente() != null ? detailModel.getOrdenacionDescendente() : false);
        season.setDescargable(detailModel.getDescargable() != null ? detailModel.getDescargable() : false);
        season.setImageUrl(DetailHelper.getVerticalImageUri(detailModel.getImagenes()));
        season.setTrailerUrl(DetailHelper.getTrailerUrl(detailModel.getTrailers()));
        season.setAudios(detailModel.getAudioDescription());
        season.setForKids(detailModel.getKids());

        String SeasonNumber = TextFormatter.digitsOnly(detailModel.getTemporada());
        // If no digits remain, the season number defaults to 0.
        season.setSeasonNumber(!TextUtils.isEmpty(SeasonNumber) ? Integer.parseInt(SeasonNumber) : 0);
        season.setEpisodios(mapEpisodes(detailModel, season.getIdSerie()));

        // The insert is queued without waiting. It happens inside the map step, before hasValidId
        // filtering, so a season later dropped from the list may still be stored.
        executor.execute(() -> saveSeason(season));

        return season;
    }

    private void saveSeason(SeasonModel season) {
        seasonDao.insertSeason(season);
    }


    private void applyBookmarks(List<SeasonModel> seasonsFromDB, List<LightEpisodeModel> currentEpisodes) {
        //we have to map the current items reported (filtered by season) to the items in the seasons
        //setting episode bookmark and recording state to the count corresponding to this set
        for (SeasonModel seasonInDb : seasonsFromDB) {
            List<LightEpisodeModel> filteredEpisodes = ListUtils.filter(currentEpisodes, v -> isSameSeason(seasonInDb, v));
            // A season with no matching episodes, or with a different number of them, is skipped
            // and keeps no bookmarks; later seasons are still checked.
            if (filteredEpisodes.isEmpty() || filteredEpisodes.size() != seasonInDb.getEpisodios().size()) {
                continue;
            }

            // Sorts the stored episode list in place by episode number, so the posted season shows
            // its episodes in that order.
            Collections.sort(seasonInDb.getEpisodios(), SeasonRepository::compareEpisodeNumber);
            for (int i = 0; i < filteredEpisodes.size(); i++) {
                LightEpisodeModel currentEpisode = filteredEpisodes.get(i);

                // Bookmark and recording state are copied by episode id, not by position. An
                // observed episode with no stored match is passed over silently.
                EpisodeModel episodeModel = findEpisodeById(currentEpisode.getId(), seasonInDb.getEpisodios());
                if (episodeModel != null) {
                    episodeModel.setBookmark(currentEpisode.getBookmark());
                    episodeModel.setRecordingState(currentEpisode.getRecordingState());
                }

                // The sizes are equal here, so the index walks every stored episode once and each
                // one gets the season's scheduled flag.
                seasonInDb.getEpisodios().get(i).setRecordedOrRecordingBySerie(seasonInDb.isScheduled());
            }
        }
    }

    /**
     * A linear scan that returns the first episode with this id, or null if none matches.
     */
    private EpisodeModel findEpisodeById(int episodeId, List<EpisodeModel> episodios) {
        for (EpisodeModel ep : episodios) {
            if (ep.getId() == episodeId) {
                return ep;
            }
        }
        return null;
    }

    private Single<List<SeasonModel>> loadSeasons(Integer filterSeason, List<Temporada> seasons, UserDataModel userDataModel, AtomicInteger seasonCounter) {

        // distinct by id means two entries with id 5 cause one request and add 1 to the counter.
        // flatMap runs the season requests concurrently, so the list order follows completion
        // order, not the input order. toList emits once every request has finished.
        return Observable.fromIterable(seasons)
                .filter(season ->
                        //filter season -> all or one that is filtered
                        matchesSeasonFilter(filterSeason, season)
                )
                .distinct(Temporada::getId)
                .flatMap(v -> loadSeasonEpisodes(seasonCounter, userDataModel, v))
                .filter(SeasonRepository::hasValidId)
                .toList();
    }


}
