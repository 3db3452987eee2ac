/*
 * Drives a content detail screen. loadViewingState starts loadDetail, which fetches the
 * DetailModel, then related contents or sport extras (building the tab sections on the way), then
 * the recording and download rights, and posts a Resource of TheDetail to detailLiveData.
 * requestDetail separately fetches series tracking, keeps its state and publishes through
 * trackingLiveData. buildMenu reads the recordable, downloadEnabled and trackingState fields that
 * those chains leave behind, so it gives full results only after them. Favourite, viewing and
 * follow actions report through their own LiveData. Pixel methods need the tracker, which is
 * injected after construction.
 */
package app.content;

import app.util.DetailHelper;
import app.util.LinkResolver;
import app.util.Resource;
import app.util.SingleEventLiveData;
import app.util.TextFormatter;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.room.EmptyResultSetException;

import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel;
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.domain.TheDetail;
import com.callarix.android.models.domain.TrackingDetailInfo;
import com.callarix.android.models.domain.TrackingState;
import com.callarix.android.models.exceptions.HZTokenNullException;

import actions.ActionItem;
import actions.ActionType;
import tabs.TabItem;
import tabs.TabsConfig;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.repository.BookMarkingRepository;
import app.repository.ContentListRepository;
import app.repository.FavouriteRepository;
import app.repository.RecordingRepository;
import app.repository.RightsEvaluator;
import app.repository.SeasonRepository;
import app.repository.TrackingSeriesRepo;
import app.repository.VoucherService;

import app.dialog.ShareDialogFragment;

import app.pixel.PixelConstants;
import app.pixel.PixelTracker;

import app.cast3.MediaEntry;

import logging.Logger;

public class DetailViewModel extends ViewModel {
    private final MutableLiveData<List<ActionItem>> menuItems = new MutableLiveData<>();
    /**
     * Marked loading by toggleFavourite; checkFavourites only ever posts a success of true here,
     * never false.
     */
    private final MutableLiveData<Resource<Boolean>> favouriteResult = new MutableLiveData<>();
    /**
     * Shared by saveViewing, changeViewing and the two-int loadViewingState, so observers see
     * whichever of those finished last.
     */
    private final MutableLiveData<Resource<Integer>> actionResult = new MutableLiveData<>();
    private final SeasonRepository dataManager;
    private final BookMarkingRepository bookmarkService;
    private final FavouriteRepository favouriteService;
    private final RecordingRepository viewingService;
    private final RightsEvaluator configProvider;
    private final VoucherService accountService;
    private final TrackingSeriesRepo trackingService;
    /**
     * Filled once from the repository; buildMenu adds map.get(type), so a type missing from the
     * map becomes a null entry in the menu.
     */
    private final HashMap<ActionType, ActionItem> menuItemMap;
    /**
     * Lets the first forced loadViewingState still load the detail; every later forced call skips
     * the load.
     */
    private boolean firstLoad;
    private Disposable favouriteDisposable;
    /**
     * Holds only the latest of the three viewing-state requests; onCleared disposes just that one.
     */
    private Disposable stateDisposable;
    private Disposable detailDisposable;
    private Disposable unfollowDisposable;
    private Disposable followDisposable;
    private Disposable trackingDisposable;
    /**
     * Current state from the last tracking fetch, set in trackState before onTrackingResult
     * compares it with previousTrackingState.
     */
    private TrackingState trackingState = TrackingState.NOT_FOLLOWING;
    private TrackingState previousTrackingState = TrackingState.NOT_FOLLOWING;
    /**
     * -1 means no tracked detail has been published yet; together with previousTrackingState it
     * decides whether a tracking result is new.
     */
    private int lastContentId = -1;
    /**
     * Set by the screen and cleared whenever loadViewingState reloads the detail.
     */
    private boolean pendingRestart = false;
    private TabsConfig sections = new TabsConfig();
    /**
     * Starts at -1 and mirrors lastContentId; uses setValue, so it is only written from the main
     * thread.
     */
    private final MutableLiveData<Integer> selectedId = new MutableLiveData<>(-1);
    /**
     * Non-null only for a sport detail whose extras list was non-empty; otherwise null after each
     * reload.
     */
    private List<Contenido> contents;
    /**
     * When true, requestDetail reports HZTokenNullException and buildMenu leaves out
     * token-dependent actions.
     */
    private boolean hasNoToken = false;

    public DetailViewModel(SeasonRepository dataManager,
                           BookMarkingRepository bookmarkService,
                           FavouriteRepository favouriteService,
                           RecordingRepository viewingService,
                           RightsEvaluator configProvider,
                           VoucherService accountService,
                           TrackingSeriesRepo trackingService) {
        this.dataManager = dataManager;
        this.bookmarkService = bookmarkService;
        this.favouriteService = favouriteService;
        this.viewingService = viewingService;
        this.configProvider = configProvider;
        this.accountService = accountService;
        this.trackingService = trackingService;
        // The action map is taken once here, so later changes in the repository are not seen by
        // buildMenu.
        this.menuItemMap = dataManager.actionsByType();
        this.firstLoad = true;
    }

    /**
     * Runs inside the detail loading chain before onDetailLoaded posts, replacing sections and,
     * for sport, contents. Examples: sport with 3 extras gives SPORT_EXTRAS, SPORT_GAME_DAYS,
     * DETAILS; sport with none gives SPORT_GAME_DAYS, DETAILS and contents null; a "Serie" with
     * related items gives SEASONS, DETAILS, SIMILAR; any other type without related items gives
     * DETAILS only.
     */
    private void buildSections(DetailModel detailModel, boolean hasContents, List<Contenido> newContents) {
        List<TabItem> cats = new ArrayList<>();

        boolean sportContents = detailModel.getFichaDeporte() != null;
        boolean hasEpisodes = Objects.equals(detailModel.getTipoContenido(), "Serie") ||
                Objects.equals(detailModel.getTipoContenido(), "Temporada");

        if (sportContents) {
            contents = null;
            if (!newContents.isEmpty()) {
                contents = newContents;
                cats.add(TabItem.ITEM_SPORT_EXTRAS);
            }
            cats.add(TabItem.ITEM_SPORT_GAME_DAYS);
        } else if (hasEpisodes) {
            cats.add(TabItem.ITEM_SEASONS);
        }

        cats.add(TabItem.ITEM_DETAILS);
        // SIMILAR is never added for sport, whatever hasContents says.
        if (!sportContents && hasContents) {
            cats.add(TabItem.ITEM_SIMILAR);
        }

        sections = new TabsConfig(cats);
    }

    /**
     * Sends deleteBookmark with the given link on an IO thread and drops both outcomes, so no
     * LiveData changes and the screen gets no feedback.
     */
    private void followContent(int contentId, Link followLink) {
        followDisposable = bookmarkService.deleteBookmark(contentId, followLink)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        DetailViewModel::ignoreSuccess,
                        DetailViewModel::ignoreError
                );
    }

    /**
     * detail(url) is flat-mapped into loadRelatedContents, then zipped with isAllowed
     * (setRecordable) and with isColectActive (setDownloadEnabled). Both flags are therefore
     * written before onDetailLoaded runs. Related-content and rights errors are turned into
     * defaults, so only a failure of the detail fetch itself reaches onDetailLoaded as an error.
     */
    private void loadDetail(int detailId, String detailUrl) {
        resetLiveData(detailLiveData);

        Single<DetailModel> detailer = dataManager.detail(detailUrl).flatMap(this::loadRelatedContents);

        // A failure here becomes false, which setDownloadEnabled turns into downloads enabled.
        Single<Boolean> downloadEnabler = Single.fromCallable(accountService::isColectActive).onErrorReturnItem(false);
        Single<DetailModel> rightsChange = detailer
                .zipWith(dataManager.isAllowed().onErrorReturnItem(false),
                        this::setRecordable
                );

        // Disposing the earlier load keeps a slower previous request from posting over this one.
        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }
        detailDisposable = rightsChange.zipWith(downloadEnabler,
                this::setDownloadEnabled
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDetailLoaded);
    }

    /**
     * postValue lets this run from any thread; observers see the loading state with null data.
     */
    private <T>void resetLiveData(MutableLiveData<Resource<T>> detailResource) {
        detailResource.postValue(new Resource<T>().markLoading(null));
    }

    /**
     * Marks tracking as loading and takes the "unfollow2" link from the detail's buttons. It then
     * runs stopTracking, refreshTrackedSeries and fetchBookmarks in order, whose result is
     * dropped. Each error is swallowed, so the chain always reaches onUnfollowed with the detail
     * passed in.
     */
    private void unfollowContent(int detailId, TheDetail detail) {
        resetLiveData(trackingLiveData);
        Link unfollowLink = detail.getButtonsInfo().getLink("unfollow2");

        unfollowDisposable = trackingService.stopTracking(detailId, unfollowLink)
                .onErrorComplete()
                .andThen(trackingService.refreshTrackedSeries().onErrorComplete())
                .andThen(bookmarkService.fetchBookmarks().onErrorReturnItem(new BookMarkingModel()).ignoreElement())
                .andThen(Single.just(detail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((theDetail) -> onUnfollowed(detailId, theDetail));
    }

    /**
     * Uses setValue, so callers must be on the main thread; loadViewingState and onTrackingResult
     * both are.
     */
    private void resetTracking() {
        this.trackingState = TrackingState.NOT_FOLLOWING;
        this.previousTrackingState = TrackingState.NOT_FOLLOWING;
        this.lastContentId = -1;
        selectedId.setValue(-1);
    }

    /**
     * Runs inside flatMap on the IO thread, storing the state before the tracked detail is fetched
     * so onTrackingResult can compare it.
     */
    private SingleSource<DetailModel> trackState(TrackingDetailInfo detailInfo) {
        trackingState = detailInfo.getState();
        return dataManager.trackedDetail(detailInfo);
    }

    /**
     * Example: previous (-1, NOT_FOLLOWING), result id 42 FOLLOWING gives success, selectedId 42.
     * The same id 42 FOLLOWING again gives markUnchanged without rebuilding. Any error resets
     * tracking to -1 and posts the error. A null model id is stored as -1.
     */
    private void onTrackingResult(DetailModel detailModel, Throwable throwable) {
        if (detailModel != null) {
            if (Objects.equals(lastContentId, detailModel.getId()) && trackingState == previousTrackingState) {
                trackingLiveData.setValue(new Resource<TheDetail>().markUnchanged());
            } else {
                lastContentId = detailModel.getId() != null ? detailModel.getId() : -1;
                previousTrackingState = trackingState;
                selectedId.setValue(lastContentId);
                trackingLiveData.setValue(new Resource<TheDetail>().markSuccessWith(DetailHelper.buildDetail(detailModel, configProvider)));
            }
        } else {
            resetTracking();
            trackingLiveData.setValue(new Resource<TheDetail>().markError(throwable));
        }
    }

    /**
     * Both no-op callbacks serve followContent, whose outcome is deliberately not reported.
     */
    private static void ignoreError(Throwable throwable) {
    }

    private static void ignoreSuccess() {
    }

    /**
     * Completing saveViewing reports 0 as its offset.
     */
    private void onMenuActionSuccess() {
        actionResult.postValue(new Resource<Integer>()
                .markSuccessWith(0));
    }

    private void onMenuActionError(Throwable e) {
        actionResult.postValue(new Resource<Integer>().markError(e));
    }

    /**
     * Sport path: the fetched extras become the contents list; hasContents is false because sport
     * never shows SIMILAR.
     */
    private DetailModel buildSectionsWithList(List<Contenido> list, DetailModel detailModel) {
        buildSections(detailModel, false, list);
        return detailModel;
    }

    /**
     * Non-sport path: the related list only decides whether SIMILAR appears and is not kept.
     */
    private DetailModel buildSectionsWithoutList(List<Contenido> list, DetailModel detailModel) {
        buildSections(detailModel, !list.isEmpty(), Collections.emptyList());
        return detailModel;
    }

    /**
     * Sport details fetch extras from their "fan-related" link; others fetch related content by
     * id, with -1 when the id is null. Errors become an empty list, and the zip carries the same
     * DetailModel on to the rights steps.
     */
    private SingleSource<DetailModel> loadRelatedContents(DetailModel detailModel) {
        if (detailModel.getFichaDeporte() != null) {
            Link seeAll = LinkResolver.findLinkInList(detailModel.getLinks(), "fan-related", null, null);
            return dataManager.extras(seeAll)
                    .onErrorReturnItem(Collections.emptyList())
                    .subscribeOn(Schedulers.io())
                    .zipWith(Single.just(detailModel),
                            this::buildSectionsWithList);
        } else {
            return dataManager.fetchRelatedContent(detailModel.getId() != null ? detailModel.getId() : -1)
                    .onErrorReturnItem(Collections.emptyList())
                    .subscribeOn(Schedulers.io())
                    .zipWith(Single.just(detailModel),
                            this::buildSectionsWithoutList);
        }
    }

    /**
     * Stores isAllowed, false on error; buildMenu reads it to offer recording.
     */
    private DetailModel setRecordable(DetailModel detailModel, Boolean rc) {
        recordable = rc;

        return detailModel;
    }

    private DetailModel setDownloadEnabled(DetailModel detailModel, Boolean de) {
        // Example: isColectActive true leaves downloadEnabled false; false or an error leaves it
        // true.
        downloadEnabled = !de; // Invert to match !
        return detailModel;
    }

    /**
     * Builds the TheDetail through DetailHelper with the rights evaluator; postValue keeps the
     * Resource update on the main thread.
     */
    private void onDetailLoaded(DetailModel detailModel, Throwable throwable) {
        if (throwable != null) {
            detailLiveData.postValue(new Resource<TheDetail>().markError(throwable));
        } else {
            detailLiveData.postValue(new Resource<TheDetail>().markSuccessWith(DetailHelper.buildDetail(detailModel, configProvider)));
        }
    }

    /**
     * Only a true result posts; false or an error leaves the previous value in place.
     */
    private void onFavouriteChanged(Boolean favourite, Throwable throwable) {
        if (favourite != null && favourite) {
            favouriteResult.postValue(new Resource<Boolean>().markSuccessWith(true));
        }
    }

    /**
     * Example: offset 1 or 2 passes through; 0, 5, null or an error all post 0.
     */
    private void onViewingResult(Integer offset, Throwable throwable) {
        if (offset != null && (offset == 1 || offset == 2)) {
            actionResult.postValue(new Resource<Integer>().markSuccessWith(offset));
        } else {
            actionResult.postValue(new Resource<Integer>().markSuccessWith(0));
        }
    }

    /**
     * EmptyResultSetException counts as success; then favourite arrives null, so no pixel is sent
     * and a success with null is posted. A pixel uses only the first id.
     */
    private void onFavouriteClicked(List<String> ids, Boolean favourite, Throwable throwable) {
        boolean success = throwable == null ||
                (throwable instanceof EmptyResultSetException);
        if (success && ids != null && !ids.isEmpty() && favourite != null) {
            trackFavouritePixel(favourite, ids.get(0));
        }
        Logger.info("onFavouriteClicked - " + ids + ": The result is " + success + " and the error " + throwable);
        favouriteResult.postValue(success ? new Resource<Boolean>().markSuccessWith(favourite) : new Resource<Boolean>().markError(throwable));
    }

    private void onViewingUpdated(Integer offset, Throwable throwable) {
        if (throwable != null) {
            actionResult.postValue(new Resource<Integer>().markError(throwable));
        } else {
            actionResult.postValue(new Resource<Integer>().markSuccessWith(offset));
        }
    }

    /**
     * A positive id means a real detail was passed in and is emitted as an event. Otherwise
     * tracking is fetched again for detailId without restart.
     */
    private void onUnfollowed(int detailId, TheDetail theDetail) {
        if (theDetail.getId() > 0) {
            detailEvents.setValue(theDetail);
        } else {
            requestDetail(detailId, false);
        }
    }

    /**
     * Example: offset 1200 and seen false gives 1200; seen true, a null offset or a null viewing
     * gives 0.
     */
    private int viewingOffset(Viewing viewing) {
        boolean hasOffset = viewing != null && viewing.getOffset() != null;
        boolean alreadySeen = viewing != null && viewing.getSeen() != null && viewing.getSeen();
        return hasOffset && !alreadySeen
                ? viewing.getOffset() : 0;
    }

    private final SingleEventLiveData<Resource<TheDetail>> trackingLiveData
            = new SingleEventLiveData<>();

    /**
     * Set by onUnfollowed and reset to null through clearDetailEvent.
     */
    private final SingleEventLiveData<TheDetail> detailEvents = new SingleEventLiveData<>();

    private final MutableLiveData<Resource<TheDetail>> detailLiveData = new MutableLiveData<>();

    /**
     * Without a token it reports the error and skips the fetch. Otherwise the restart flag is
     * passed straight to getSeriesTracking and the result flows through trackState into
     * onTrackingResult.
     */
    public void requestDetail(int detailId, boolean restart) {
        if (hasNoToken) {
            trackingLiveData.postValue(new Resource<TheDetail>().markError(new HZTokenNullException()));
            return;
        }

        resetLiveData(trackingLiveData);

        trackingDisposable = trackingService.getSeriesTracking(detailId, restart)
                .flatMap(this::trackState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTrackingResult);
    }

    /**
     * postIds is captured so the result callback can send the favourite pixel for the first id.
     */
    public void toggleFavourite(List<String> postIds, int contentId, Link save, Link delete) {

        resetLiveData(favouriteResult);
        favouriteDisposable = favouriteService.updateFavourite(postIds, contentId, save, delete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((favourite, throwable) -> onFavouriteClicked(postIds, favourite, throwable));
    }

    /**
     * setValue, so call from the main thread.
     */
    public void clearDetailEvent() {
        detailEvents.setValue(null);
    }

    /**
     * Uses the injected tracker, which is null until the factory injects it; addFav picks the add
     * or delete event.
     */
    public void trackFavouritePixel(boolean addFav, String contentId) {
        Logger.info("Pixel: pixelFavourites - addFav = " + addFav + " contentId = " + contentId);

        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(addFav ? PixelConstants.CK_ADD_FAVOURITE_EVENT : PixelConstants.CK_DELETE_FAVOURITE_EVENT)
                .setFeatureName(PixelConstants.DETAIL_SECTION)
                .setSourceName(PixelConstants.MAIN_SECTION)
                .setKeyList(new String[]{PixelConstants.CONTENT_ID_KEY})
                .setValueList(new String[]{contentId})
                .build();
    }

    /**
     * The value sent is src passed through TextFormatter.substringAfterChar with '?', and playId
     * goes in as channel name.
     */
    public void trackPlayPixel(String src, String playId) {
        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.PLAY_PRODUCT_EVENT)
                .setFeatureName(PixelConstants.DETAIL_SECTION)
                .setSourceName(PixelConstants.MAIN_SECTION)
                .setKeyList(new String[]{PixelConstants.cFORMAT})
                .setChannelName(playId).setValueList(new String[]{TextFormatter.substringAfterChar(src, '?')})
                .build();
    }

    /**
     * Sends only the id as channel name, without key or value lists.
     */
    public void trackStopWatchingPixel(String id) {
        Logger.info("Pixel: pixelStopWatching id = " + id);
        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.CK_UNFOLLOW_EVENT)
                .setFeatureName(PixelConstants.DETAIL_SECTION)
                .setSourceName(PixelConstants.MAIN_SECTION)
                .setChannelName(id)
                .build();
    }

    /**
     * Completion posts 0 and failure posts the error, both through actionResult.
     */
    public void saveViewing(int detailId, int contentId, Link link) {
        resetLiveData(actionResult);
        stateDisposable = viewingService.scheduleRecording(detailId, contentId, link)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMenuActionSuccess, this::onMenuActionError);
    }

    /**
     * Unlike saveViewing, success carries the offset returned by the repository.
     */
    public void changeViewing(int detailId, int contentId, Link offsetLink) {
        resetLiveData(actionResult);
        stateDisposable = viewingService.scheduleRecordingSingle(detailId, contentId, offsetLink)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onViewingUpdated);
    }

    /**
     * Anonymous users get only episodes and share. Both the follow and the bookmarking checks add
     * TYPE_STOP_WATCHING. recordable and downloadEnabled come from the latest detail load, so both
     * stay at their defaults if this runs before it.
     */
    public void buildMenu(TheDetail detail) {
        boolean notSubscribed = detail.getState().isAnonymousState();
        boolean isAvailable = detail.getState().isAvailableState();

        List<ActionItem> items = new ArrayList<>();

        if (!notSubscribed) {
            if (!hasNoToken && isFollowable(detail) && trackingState == TrackingState.FOLLOWING) {
                items.add(menuItemMap.get(ActionType.TYPE_STOP_WATCHING));
            }

            if (!hasNoToken && !detail.isSeriesOrSeason() &&
                    detail.getBookmarking() > 0) {
                items.add(menuItemMap.get(ActionType.TYPE_STOP_WATCHING));
            }

            if (!TextUtils.isEmpty(detail.getBasicInfo().getTrailerUrl())) {
                items.add(menuItemMap.get(ActionType.TYPE_TRAILER));
            }

            if (!hasNoToken && recordable &&
                    isAvailable && (detail.getButtonsInfo().isRecordable() || detail.isNPVR())) {
                items.add(menuItemMap.get(ActionType.TYPE_RECORD));
            }

            if (downloadEnabled &&
                    isAvailable && detail.getButtonsInfo().isDownloadable() &&
                    !TextUtils.isEmpty(detail.getPlayingInfo().getVideoUrl())) {
                items.add(menuItemMap.get(ActionType.TYPE_DOWNLOAD));
            }

            if (!hasNoToken && detail.getButtonsInfo().isFavouritable()) {
                items.add(menuItemMap.get(ActionType.TYPE_FAVOURITE));
            }
        }

        if (detail.getContentType().equals("Episodio")) {
            items.add(menuItemMap.get(ActionType.TYPE_EPISODES));
        }

        if (!TextUtils.isEmpty(detail.getButtonsInfo().getShareUrl())) {
            items.add(menuItemMap.get(ActionType.TYPE_SHARE));
        }

        // Example: five items A to E become A, B, C, MENU, D, E; four or fewer get no overflow
        // item.
        if (items.size() > 4) {
            items.add(3, menuItemMap.get(ActionType.TYPE_MENU));
        }

        menuItems.postValue(items);
    }
    /**
     * Set only by the screen through setFavourite; favouriteResult does not update it.
     */
    private boolean favourite = false;

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }


    private boolean extrasLoaded = false;

    public void setExtrasLoaded(boolean extrasLoaded) {
        this.extrasLoaded = extrasLoaded;
    }

    /**
     * False until a detail load sets it from isAllowed.
     */
    private boolean recordable = false;

    /**
     * True until a detail load sets it from isColectActive.
     */
    private boolean downloadEnabled = true;


    public LiveData<List<ActionItem>> getMenuItems() {
        return menuItems;
    }

    public void setPendingRestart(boolean restart) {
        pendingRestart = restart;
    }

    /**
     * Each call wraps observeViewing in a new LiveData; distinctUntilChanged drops repeats, so an
     * unchanged offset does not re-emit.
     */
    public LiveData<Integer> getResumeOffset(int viewingId) {
        return Transformations.distinctUntilChanged(
                Transformations.map(bookmarkService.observeViewing(viewingId),
                        this::viewingOffset));
    }

    public LiveData<Integer> getSelectedId() {
        return selectedId;
    }

    public LiveData<Resource<TheDetail>> getDetailLiveData() {
        return detailLiveData;
    }

    public List<Contenido> getContents() {
        return contents;
    }

    public LiveData<Resource<Boolean>> getFavouriteResult() {
        return favouriteResult;
    }

    public LiveData<TheDetail> getDetailEvents() {
        return detailEvents;
    }

    public LiveData<Resource<Integer>> getActionResult() {
        return actionResult;
    }

    public TabsConfig getSections() {
        return sections;
    }

    public LiveData<Resource<TheDetail>> getTrackingLiveData() {
        return trackingLiveData;
    }

    /**
     * Tracking is always reset. Example: the first call with force true still loads because of
     * firstLoad; a later force true only resets tracking; force false always clears sections and
     * contents and reloads.
     */
    public void loadViewingState(int detailId, String detailUrl, boolean force) {
        resetTracking();
        if (!force || firstLoad) {
            pendingRestart = false;
            sections = new TabsConfig();
            contents = null;
            loadDetail(detailId, detailUrl);
        }

        firstLoad = false;
    }

    public void checkFavourites(List<String> ids) {
        // An empty list returns without a request, leaving favouriteResult untouched.
        if (ids.isEmpty()) return;
        // Shares favouriteDisposable with toggleFavourite, so only the later of the two is held.
        favouriteDisposable = favouriteService.isFavourite(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFavouriteChanged);
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isPendingRestart() {
        return pendingRestart;
    }

    public boolean isExtrasLoaded() {
        return extrasLoaded;
    }

    public boolean hasNoToken() {
        return hasNoToken;
    }

    public boolean isDownloadEnabled() {
        return downloadEnabled;
    }

    public boolean isRecordable() {
        return recordable;
    }

    /**
     * Results go through onViewingResult, which keeps only offsets 1 and 2.
     */
    public void loadViewingState(int contentId, int playableId) {
        stateDisposable = viewingService.getRecordingState(contentId, playableId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onViewingResult);
    }

    public boolean isFollowing() {
        return trackingState == TrackingState.FOLLOWING;
    }

    /**
     * Needs all three: series or season, the seguible button flag, and not descending order.
     */
    public boolean isFollowable(TheDetail detail) {
        return detail.isSeriesOrSeason() &&
                detail.getButtonsInfo().isSeguible() && !detail.getButtonsInfo().isDescendingOrder();
    }

    @Override
    protected void onCleared() {
        // Each disposable may still be null if its action never ran, hence the null checks.
        if (favouriteDisposable != null && !favouriteDisposable.isDisposed()) {
            favouriteDisposable.dispose();
        }

        if (stateDisposable != null && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
        }

        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }

        if (unfollowDisposable != null && !unfollowDisposable.isDisposed()) {
            unfollowDisposable.dispose();
        }

        if (followDisposable != null && !followDisposable.isDisposed()) {
            followDisposable.dispose();
        }

        if (trackingDisposable != null && !trackingDisposable.isDisposed()) {
            trackingDisposable.dispose();
        }

        super.onCleared();
    }

    /**
     * true deletes the bookmark through followContent. false unfollows with a placeholder
     * TheDetail of id -1, whose id makes onUnfollowed re-request tracking; unfollowLink is not
     * used there.
     */
    public void followOrUnfollow(boolean followed, int detailId, Link unfollowLink) {
        if (followed) {
            followContent(detailId, unfollowLink);
        } else {
            unfollowContent(detailId, new TheDetail(-1, ""));
        }
    }

    /**
     * Only a finished series or season with a requested detail of positive id restarts. The
     * unfollow uses DetailHelper's playable id, and onUnfollowed then emits requestedDetail as an
     * event. Returns whether the restart started.
     */
    public boolean restartTracking(TheDetail detail, TheDetail requestedDetail) {
        if (detail.isSeriesOrSeason() &&
                requestedDetail != null && requestedDetail.getId() > 0 &&
                trackingState == TrackingState.FINISHED) {
            Logger.info("Restart tracking after play clicked");

            // Restart seen series
            unfollowContent(DetailHelper.getPlayableId(detail), requestedDetail);
            return true;
        }

        return false;

    }

    /**
     * id is the pixel host, offset and duration go in as strings, and streamType is the value for
     * the current-time key.
     */
    public void trackViewingPixel(String id, int offset, int duration, String streamType) {
        String offsetMillis = "";
        String durationMillis = "";

        try {
            offsetMillis = String.valueOf(offset);
            durationMillis = String.valueOf(duration);
        } catch (Exception ex) {
            Logger.error(ex, "Pixel recording error");
        }

        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(id)
                .setFeatureName(PixelConstants.DETAIL_SECTION)
                .setSourceName(PixelConstants.MAIN_SECTION)
                .setProductName(offsetMillis)
                .setChannelName(durationMillis)
                .setKeyList(new String[]{PixelConstants.cCURRENTTIME})
                .setValueList(new String[]{streamType})
                .build();
    }

    /**
     * Builds a minimal VOD TheDetail holding just id and title and passes true to
     * buildDetailItems; returns whether any cast entries were produced.
     */
    public boolean playTrailerOnCast(int id, String title) {
        TheDetail detail = new TheDetail(id, "VOD");
        detail.getBasicInfo().setTitle(title);

        List<MediaEntry> entries = contentListRepository.buildDetailItems(detail, true);
        return contentListRepository.containsItems(entries);
    }

    public void trackShare(ShareDialogFragment.ShareTarget target, String url, String id) {
        // Example: EMAIL maps to "correo", WHATS_APP to "whatsapp", COPY to "link", any other
        // target to "otros".
        String platformName = target.name() == ShareDialogFragment.ShareTarget.EMAIL.name() ? "correo" :
                target.name() == ShareDialogFragment.ShareTarget.WHATS_APP.name() ? "whatsapp" :
                        target.name() == ShareDialogFragment.ShareTarget.COPY.name() ? "link" : "otros";
        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.SHARE_ACTION)
                .setFeatureName(PixelConstants.DETAIL_SECTION)
                .setSourceName(PixelConstants.MAIN_SECTION)
                .setChannelName(id)
                .setKeyList(new String[]{PixelConstants.OPTION_KEY, PixelConstants.cFORMAT})
                .setValueList(new String[]{platformName, TextFormatter.substringAfterChar(url, '?')})
                .build();
    }

    /**
     * Same as playTrailerOnCast but with the full detail and the flag false.
     */
    public boolean playOnCast(TheDetail detail) {
        List<MediaEntry> entries = contentListRepository.buildDetailItems(detail, false);
        return contentListRepository.containsItems(entries);
    }

    /**
     * Reports the share action host with LAUNCH_AND_WATCH_ACTION as option value and src passed
     * through substringAfterChar with '?'.
     */
    public void trackWatchPixel(String src, String id) {
        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.SHARE_ACTION)
                .setFeatureName(PixelConstants.DETAIL_SECTION)
                .setSourceName(PixelConstants.MAIN_SECTION)
                .setChannelName(id)
                .setKeyList(new String[]{PixelConstants.OPTION_KEY, PixelConstants.cFORMAT})
                .setValueList(new String[]{PixelConstants.LAUNCH_AND_WATCH_ACTION, TextFormatter.substringAfterChar(src, '?')})
                .build();
    }

    /**
     * Set when the detail was opened from a link asking to play; the screen clears it once it
     * starts playback.
     */
    public boolean autoPlay = false;

    /**
     * True while the player opened from this detail is in front; the screen refreshes tracking
     * on return.
     */
    private boolean playerOpened = false;

    /**
     * Name of the grouper the detail was opened from.
     */
    private String origin;

    public void setPlayerOpened(boolean playerOpened) {
        this.playerOpened = playerOpened;
    }

    public boolean isPlayerOpened() {
        return playerOpened;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * A followable series or season with tracking info: following or already finished.
     */
    public boolean hasSeriesProgress(TheDetail detail) {
        return isFollowable(detail) && trackingState != TrackingState.NOT_FOLLOWING;
    }

    /**
     * Following means an episode is under way; finished series start again.
     */
    public boolean hasStartedEpisode() {
        return trackingState == TrackingState.FOLLOWING;
    }

    /**
     * Viewing of the share dialog, with the part of url after '?'.
     */
    public void trackShareDialog(String url, String id) {
        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.VIEW_TYPE)
                .setFeatureName(PixelConstants.DETAIL_SECTION)
                .setSourceName(PixelConstants.POPUP_SECTION)
                .setChannelName(id)
                .setKeyList(new String[]{PixelConstants.cFORMAT})
                .setValueList(new String[]{TextFormatter.substringAfterChar(url, '?')})
                .build();
    }

    /**
     * Public for field injection; null until DetailViewModel_MembersInjector sets it, and both
     * cast methods dereference it.
     */
    public ContentListRepository contentListRepository;

    /**
     * Public for field injection; every pixel method reuses this one builder, so calling any of
     * them before injection fails.
     */
    public PixelTracker.PixelTrackerBuilder tracker;
}
