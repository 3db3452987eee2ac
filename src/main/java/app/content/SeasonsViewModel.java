/*
 * Turns a content detail's seasons into groups of episode items for display, and drives the season
 * download and the record actions behind them. loadDetail prepares a Completable from the detail,
 * and runSeasonsLoad then runs it once on the io scheduler, reporting loading, success or error
 * through completionResult. observeSeasons maps the repository's season LiveData into ContentGroup
 * lists, asking rightsRepository about each episode and applying the restricted, recording and
 * download flags set by the screen. Record and unrecord calls go through recordingRepository and
 * report on actionResult, and actionInProgress is true while one runs.
 */
package app.content;

import app.util.DetailHelper;
import app.util.LinkResolver;
import app.util.Resource;
import app.util.SingleEventLiveData;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.cast3.MediaEntry;
import app.model2.AvailabilityState;

import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.detailModel.Temporada;
import com.callarix.android.models.database.entities.episodeModel.EpisodeModel;
import com.callarix.android.models.database.entities.seasonModel.SeasonModel;
import com.callarix.android.models.domain.RightsInfo;
import com.callarix.android.models.domain.TheDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.repository.ContentListRepository;
import app.repository.RecordingRepository;
import app.repository.RightsEvaluator;
import app.repository.SeasonRepository;

import app.content2.ContentGroup;
import app.content2.ContentItem;
import app.content2.EpisodeItem;

public class SeasonsViewModel extends ViewModel {
    /**
     * One-shot event stream for the seasons download: loading, then success(true), success(false)
     * or an error.
     */
    private final SingleEventLiveData<Resource<Boolean>> completionResult = new SingleEventLiveData<>();
    /**
     * One-shot event stream for record and unrecord calls; success carries the Integer from the
     * record call, or 0 from unrecord.
     */
    private final SingleEventLiveData<Resource<Integer>> actionResult = new SingleEventLiveData<>();
    private final SeasonRepository detailRepository;
    private final RightsEvaluator rightsRepository;
    private final RecordingRepository recordingRepository;
    ContentListRepository contentListRepository;
    private io.reactivex.disposables.Disposable loadDisposable;
    private io.reactivex.disposables.Disposable seasonsDisposable;
    /**
     * Guards runSeasonsLoad so a second call cannot start another subscription while one is
     * running; cleared in both completion callbacks and by loadDetail.
     */
    private boolean loading = false;
    /**
     * -1 means nothing is selected, and hasEpisode returns false for every season while it is
     * negative.
     */
    private int selectedSeasonId = -1;
    private ContentItem lastEpisode, selectedEpisode, nextEpisode;
    private boolean invalidDetail;
    private boolean actionInProgress = false;
    private boolean restricted, recordingEnabled = false, downloadEnabled = true;
    /**
     * Prepared by loadDetail and set to null once the download finishes either way, so each
     * prepared download runs at most once.
     */
    private io.reactivex.Completable seasonsCompletable;
    public boolean firstLoad;
    /**
     * Set when the detail id is negative, so runSeasonsLoad can report an error instead of doing
     * nothing.
     */
    private boolean detailMissing = false;

    public SeasonsViewModel(SeasonRepository detailRepository,
                            RightsEvaluator rightsRepository,
                            RecordingRepository recordingRepository) {
        this.detailRepository = detailRepository;
        this.rightsRepository = rightsRepository;
        this.recordingRepository = recordingRepository;
        this.firstLoad = true;
    }

    public LiveData<List<ContentGroup>> observeSeasons(TheDetail detail) {
        // Sports details load seasons by their container detail id, others by their own id; e.g. a
        // sports detail with container id 7 queries item 7 whatever its own id is.
        int itemId = detail.isFichaDeporte() ? detail.getButtonsInfo().getContainerDetailId() : detail.getId();
        // Season details use the repository's seasonsLiveData source; other details use the cached
        // variant.
        LiveData<List<SeasonModel>> seasons = detail.isSeason()
                ? detailRepository.seasonsLiveData(itemId)
                : detailRepository.seasonsCachedLiveData(itemId);
        LiveData<List<ContentGroup>> map = Transformations.map(seasons, this::mapSeasons);
        return Transformations.distinctUntilChanged(map);
    }

    private List<ContentGroup> mapSeasons(List<SeasonModel> seasons) {
        List<ContentGroup> groups = new ArrayList<>();
        for (SeasonModel season : seasons) {
            ContentGroup group = new ContentGroup(season.getId(),
                    DetailHelper.getSeasonNumber(season));
            // True only when the rights init data is present and the season is downloadable; if
            // either is missing the group is not expanded.
            group.expanded = !rightsRepository.isInitDataMissing() && season.isDescargable();
            group.header = toSeasonHeader(season);
            group.items = mapEpisodes(season.getEpisodios(), season);
            // True when one of this season's episodes has an id equal to selectedSeasonId.
            group.collapsed = hasEpisode(season.getEpisodios(), selectedSeasonId);
            group.offset = season.getSerialId();
            groups.add(group);
        }
        return groups;
    }

    /**
     * Linear scan that returns false for a negative selection or a null or empty list, and true on
     * the first matching id.
     */
    private boolean hasEpisode(List<EpisodeModel> episodios, int idEpisode) {
        if (selectedSeasonId < 0)
            return false;

        if (episodios == null || episodios.isEmpty())
            return false;

        for (EpisodeModel episode : episodios) {
            if (episode.getId() == idEpisode)
                return true;
        }
        return false;
    }

    public void setSelectedSeasonId(int selectedSeasonId) {
        this.selectedSeasonId = selectedSeasonId;
    }

    public LiveData<Resource<Boolean>> getCompletionResult() {
        return completionResult;
    }

    public SingleEventLiveData<Resource<Integer>> getActionResult() {
        return actionResult;
    }

    public ContentItem getLastEpisode() {
        return lastEpisode;
    }

    public void setLastEpisode(ContentItem lastEpisode) {
        this.lastEpisode = lastEpisode;
    }

    public int getSelectedSeasonId() {
        return selectedSeasonId;
    }

    public ContentItem getSelectedEpisode() {
        return selectedEpisode;
    }

    public void setSelectedEpisode(ContentItem selectedEpisode) {
        this.selectedEpisode = selectedEpisode;
    }

    public ContentItem getNextEpisode() {
        return nextEpisode;
    }

    public void setNextEpisode(ContentItem nextEpisode) {
        this.nextEpisode = nextEpisode;
    }

    /**
     * Must run on the main thread because postLoading uses setValue. Does nothing while a load
     * runs or when no download is prepared, except that a missing detail produces an
     * IllegalArgumentException error on completionResult.
     */
    public void runSeasonsLoad() {
        if (seasonsCompletable != null && !loading) {
            //noinspection ConstantConditions
            postLoading(completionResult);
            this.invalidDetail = false;
            loading = true;
            //noinspection ConstantConditions
            seasonsDisposable = seasonsCompletable
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            completionResult.postValue(new Resource<Boolean>().markSuccessWith(true));
                            if (!isDisposed()) dispose();
                            // Clearing the completable means a repeat call does nothing until
                            // loadDetail prepares a new one.
                            seasonsCompletable = null;
                            loading = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Throwables that are not Exceptions are wrapped in a RuntimeException
                            // carrying their message, or an empty message when they have none.
                            Exception finalException = e instanceof Exception ? (Exception) e :
                                    new RuntimeException(e.getMessage() != null ? e.getMessage() : "");

                            // A message of exactly WITH_ERRORS is reported as success(false)
                            // rather than as an error; any other message, or none, posts the
                            // exception.
                            if (finalException.getMessage() != null &&
                                    finalException.getMessage().equals("WITH_ERRORS")) {

                                completionResult.postValue(new Resource<Boolean>().markSuccessWith(false));
                            } else {
                                completionResult.postValue(new Resource<Boolean>().markError(finalException));
                            }
                            if (!isDisposed()) dispose();
                            seasonsCompletable = null;
                            loading = false;
                        }
                    });
        } else {
            // Also reached while a load is running; the error is posted only when
            // createSeasonsCompletable rejected the detail.
            if (seasonsCompletable == null && detailMissing) {
                completionResult.postValue(new Resource<Boolean>()
                        .markError(new IllegalArgumentException("Detail id doesn't exist")));
            }
        }
    }

    /**
     * Returns null for a negative detail id and marks the detail missing and invalid. Otherwise it
     * asks the repository to download the seasons listed in the sports or basic info, with
     * containerId null unless the detail is itself a season.
     */
    private io.reactivex.Completable createSeasonsCompletable(TheDetail detail) {
        Integer mediaId = DetailHelper.getPlayableId(detail);
        Integer containerId = detail.isSeason() ? detail.getId() : null;
        if (detail.getId() < 0) {
            detailMissing = true;
            setInvalidDetail(true);
            return null;
        }
        List<Temporada> temporadas;
        if (detail.isFichaDeporte()) {
            temporadas = detail.getFichaDeporte().getTemporadas();
        } else {
            temporadas = detail.getBasicInfo().getSeasons();
        }
        return detailRepository.downloadSeasonsFor(mediaId, containerId, temporadas);
    }

    /**
     * With forceSeasons false, or on the first call, this resets selection and flags, disposes any
     * running download and prepares a new one; later calls with forceSeasons true keep the
     * prepared download. E.g. calls (true), (true) prepare once, while (true), (false) prepare
     * twice.
     */
    public void loadDetail(TheDetail detail, boolean forceSeasons) {
        if (!forceSeasons || firstLoad) {
            selectedSeasonId = -1;
            actionInProgress = false;
            // Reset here because the disposed download will never reach the callbacks that would
            // clear it.
            loading = false;
            detailMissing = false;
            if (seasonsDisposable != null && !seasonsDisposable.isDisposed()) {
                seasonsDisposable.dispose();
            }
            seasonsCompletable = createSeasonsCompletable(detail);
        }
        firstLoad = false;
    }

    public boolean hasSeasons(TheDetail theDetail) {
        // && binds before ||, so this is true for a season detail, or when the basic info lists
        // exactly one season; a non-season detail with two seasons gives false.
        return theDetail.isSeason() || theDetail.getBasicInfo().getSeasons() != null && theDetail.getBasicInfo().getSeasons().size() == 1;
    }

    public boolean isActionInProgress() {
        return actionInProgress;
    }

    /**
     * Uses setValue, so callers must be on the main thread; the loading resource carries no data.
     */
    private <T> void postLoading(MutableLiveData<Resource<T>> liveData) {
        liveData.setValue(new Resource<T>().markLoading(null));
    }

    public void setInvalidDetail(boolean invalidDetail) {
        this.invalidDetail = invalidDetail;
    }

    public boolean isInvalidDetail() {
        return invalidDetail;
    }

    /**
     * Builds one ContentItem per episode from the episode, its season and the rights pair from
     * rightsRepository. A null or empty list yields an empty list, and items for seasons with
     * descending order are reversed at the end.
     */
    private ArrayList<ContentItem> mapEpisodes(List<EpisodeModel> episodes, SeasonModel season) {
        ArrayList<ContentItem> entities = new ArrayList<>();
        if (episodes == null || episodes.isEmpty()) {
            return entities;
        }
        for (EpisodeModel episodeModel : episodes) {
            Pair<AvailabilityState, RightsInfo> access = rightsRepository.rightsForEpisode(episodeModel);
            AvailabilityState state = access.first;
            RightsInfo rights = access.second;

            // The expiration date falls back to the anonymous access publication end date only
            // when rights are absent or have no expiration date.
            String expirationDate = rights != null
                    ? rights.getExpirationDate() : null;
            if (expirationDate == null
                    && episodeModel.getDatosAccesoAnonimo() != null)
                expirationDate = episodeModel.getDatosAccesoAnonimo().getFechaFinPublicacion();

            // emission date, or the start hour when there is none
            String startDate = null;
            if (rights != null) {
                if (rights.getEmissionDate() != null)
                    startDate = rights.getEmissionDate();
                else
                    startDate = rights.getStartHour();
            }

            // Download needs downloadEnabled and the episode's own flag. Recording needs an
            // unrestricted view, recording enabled and recordable rights, and full-serie recording
            // also needs a positive serial id. E.g. restricted=true turns both recording flags off
            // whatever the rights say.
            ContentItem entity = new ContentItem(
                    episodeModel.getId(),
                    episodeModel.getIdSeason(),
                    episodeModel.getTitle(),
                    expirationDate,
                    startDate,
                    episodeModel.getImageUrl(),
                    downloadEnabled && episodeModel.getDescargable(),
                    !restricted && recordingEnabled && rights != null && rights.isRecordable(), // isRecordable
                    !restricted && recordingEnabled && rights != null && rights.isSeasonRecordable() && season.getSerialId() > 0, // recordFullSerie
                    episodeModel.getRatingUrl(),
                    season.getAnno(), // year
                    episodeModel.getGenre(),
                    rights != null ? rights.getVideoUrl() : null,
                    state,
                    rights != null ? rights.getAssetType() : null,
                    !restricted && rights != null ? rights.getShowId() : null,
                    rights != null ? rights.getDuration() : 0,
                    rights != null && rights.isPreferential()
            );

            entity.genre = episodeModel.getDescription(); // description
            entity.rating = DetailHelper.getEntryPointUrl(episodeModel.getLinks());
            entity.viewCount = season.getSerialId(); // serialId
            // Restricted views hide the bookmark by forcing 0.
            entity.watchProgress = !restricted ? episodeModel.getBookmark() : 0; // bookmark
            // Recording state 2 sets isFavorite, 0 or 1 set isPurchased, and negative values leave
            // both false.
            entity.isFavorite = episodeModel.getRecordingState() == 2; // isRecorded
            entity.isPurchased = episodeModel.getRecordingState() >= 0
                    && episodeModel.getRecordingState() < 2;
            entity.isRented = episodeModel.isRecordedOrRecordingBySerie();

            // Each rights-derived field falls back to null, or to -1 for episodeNumber, when
            // rights are missing.
            entity.description = rights != null ? rights.getCodCadenaTv() : null;
            entity.summary = rights != null ? rights.getCdn() : null;
            entity.streamEvents = rights != null ? rights.getStreamEvents() : null;
            entity.seriesId = rights != null ? rights.getServiceUid() : null;
            entity.episodeTitle = rights != null ? rights.getCasId() : null;
            entity.episodeNumber = rights != null ? rights.getDial() : -1;
            entity.audioDescription = season.getAudios();
            entity.imageUrl = rights != null ? rights.getWatermarkUrl() : null;
            entity.thumbnailUrl = rights != null ? rights.getThumbnailsUrl() : null;
            entity.posterUrl = rights != null ? rights.getEndRightsDate() : null;

            // kids flag by season
            entity.hasSubtitles = season.isForKids();

            // Runs before getLoadedLinks is read, so anything it adds to the episode is included
            // in the copy.
            LinkResolver.addStandardLinks(episodeModel);
            entity.setLinks(episodeModel.getLoadedLinks());
            Link detailLink = LinkResolver.findLinkInList(episodeModel.getLinks(), "details", null, null);
            // The details link is added only when the episode's links contain one.
            if (detailLink != null) entity.addLink("details", detailLink);

            entity.position = season.getIdSerie();
            entity.channelCodeText = season.getTemporada();
            entity.quality = season.getSeasonNumber();
            entity.ageRating = episodeModel.getEpisodeNumber();

            entities.add(entity);

            // Set after the item is added, but the list holds the same reference, so the value
            // still appears in the result.
            entity.originalTitle = episodeModel.getBingeWatchingAction();
        }
        // se revierte
        if (season.isOrdenacionDescendente())
            Collections.reverse(entities);
        return entities;
    }

    private EpisodeItem toSeasonHeader(SeasonModel season) {
        return new EpisodeItem(
                season.getIdSerie(),
                season.getId(),
                DetailHelper.getSeasonNumber(season),
                season.getDescripcion(),
                season.getImageUrl(),
                season.isDescargable(),
                season.getTrailerUrl());
    }

    /**
     * Disposes the season download and the latest record or unrecord subscription; loadDisposable
     * is overwritten on each action.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (seasonsDisposable != null && !seasonsDisposable.isDisposed()) {
            seasonsDisposable.dispose();
        }
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /**
     * contentListRepository is field-injected, so this fails until the injector has run.
     */
    public boolean canPlayEpisode(ContentItem currentEpisode) {
        List<MediaEntry> entries = contentListRepository.buildItemsFromSource(currentEpisode, false);
        return contentListRepository.containsItems(entries);
    }

    /**
     * Marks an action as running and posts loading before subscribing; the Single's value or error
     * reaches notifyActionResult on the main thread.
     */
    public void startRecordAction(int containerId, int mediaProgramId, Link action) {
        actionInProgress = true;
        postLoading(actionResult);
        loadDisposable = recordingRepository
                .scheduleRecordingSingle(containerId, mediaProgramId, action)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((s, t) -> notifyActionResult(s, t));
    }

    /**
     * Same flow as startRecordAction but for a Completable: completion posts success(0) and an
     * error posts the throwable.
     */
    public void startUnrecordAction(int containerId, int mediaProgramId, Link action) {
        actionInProgress = true;
        postLoading(actionResult);
        loadDisposable = recordingRepository.scheduleRecording(containerId, mediaProgramId, action)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        () -> notifyActionSuccess(),
                        t -> notifyActionError(t));
    }

    /**
     * A non-null throwable takes precedence over the value. Each path clears actionInProgress
     * after posting.
     */
    private void notifyActionResult(Integer s, Throwable t) {
        if (t != null) {
            actionResult.postValue(new Resource<Integer>().markError(t));
        } else {
            actionResult.postValue(new Resource<Integer>().markSuccessWith(s));
        }
        actionInProgress = false;
    }

    private void notifyActionSuccess() {
        actionResult.postValue(new Resource<Integer>().markSuccessWith(0)); // OK
        actionInProgress = false;
    }

    private void notifyActionError(Throwable t) {
        actionResult.postValue(new Resource<Integer>().markError(t));
        actionInProgress = false;
    }

    /**
     * Takes effect on the next mapping only; while true, mapEpisodes drops the recording flags,
     * showId and the bookmark.
     */
    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    /**
     * When false, every mapped episode is marked not downloadable.
     */
    public void setDownloadEnabled(boolean downloadEnabled) {
        this.downloadEnabled = downloadEnabled;
    }

    /**
     * When false, no mapped episode can be recorded individually or as a full serie.
     */
    public void setRecordingEnabled(boolean recordingEnabled) {
        this.recordingEnabled = recordingEnabled;
    }
}
