/*
 * Drives the search screen. A free-text query, a clicked tag or the cold-start request is turned
 * into a GenericRequestModel. Text and tag requests are posted to searchResultsLiveData, and
 * getContentLiveData maps that through switchMap to a paged content stream from the content use
 * case. Text searches use the best endpoint with user data or the anonymous endpoint, depending on
 * whether the user was logged in when the view model was built. Cold start instead fetches its
 * catalog directly, and CatalogObserver saves a summary. The tracking helpers choose which pixel
 * event to send based on which of query and the selected tag is set.
 */
package com.callarix.android.views.searcher;

import static app.pixel.PixelConstants.CK_OPTION_EVENT;
import static app.pixel.PixelConstants.CLEAR_ACTION;
import static app.pixel.PixelConstants.MARKED_TYPE;
import static app.pixel.PixelConstants.NO_RESULTS_SECTION;
import static app.pixel.PixelConstants.SEARCH_ACTION;
import static app.pixel.PixelConstants.SEARCH_TAB_SECTION;
import static app.pixel.PixelConstants.RESULTS_SECTION;
import static app.pixel.PixelConstants.TAG_ID_KEY;
import static app.pixel.PixelConstants.TAG_POSITION_KEY;
import static app.pixel.PixelConstants.TAG_TYPE_KEY;
import static app.pixel.PixelConstants.TAG_VALUE;
import static app.pixel.PixelConstants.TEXT_TYPE;
import static app.pixel.PixelConstants.VIEW_TYPE;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.cast3.MediaEntry;
import app.catalog.CatalogRequests;
import app.catalog.GenericRequestModel;
import app.model2.AvailabilityState;
import androidx.paging.PagingData;
import app.pixel.PixelTracker;
import app.player.media.PlayerUtils;
import app.repository.SessionState;
import app.repository.CatalogRepository;
import app.repository.ContentListRepository;
import app.repository.RightsEvaluator;
import app.repository.ServiceDirectoryRepository;
import app.startup.ContentUseCase;
import app.util.AppPreferences;
import app.util.UrlCreator;

import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.catalogModel.AuthReq;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.catalogModel.Tag;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.domain.RightsInfo;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import logging.Logger;

/**
 * ViewModel for the search screen. It builds request URLs on the injected executor and publishes
 * each request into searchResultsLiveData. tracker, contentUseCase and contentRules are not
 * set here. SearcherViewModelInjector must fill them before tracking, isContentAvailable,
 * getContentLiveData or getSearcherResults is used.
 */
public class SearcherViewModel extends ViewModel {

    /**
     * setState publishes a new state only when it differs from the current one, so observers never
     * get the same state twice in a row.
     */
    public enum SearchState { COLD, SEARCHING, NO_RESULTS, TAG }

    private final ServiceDirectoryRepository apiClient;
    private final SessionState userDataRepository;
    private final RightsEvaluator rightsManager;
    private final Executor executor;
    /**
     * Read once in the constructor from the logged-in flag. For the life of the view model it
     * fixes which endpoint search() uses and whether getRights asks the rights evaluator.
     */
    private final boolean useBestSearch;

    /**
     * Starts at COLD, so observers get a value before any setState call.
     */
    private final MutableLiveData<SearchState> stateLiveData = new MutableLiveData<>(SearchState.COLD);
    /**
     * Holds the clicked tag and its list position, or null when no tag is selected. The tracking
     * helpers use this to tell tag searches from text searches.
     */
    private final MutableLiveData<Pair<Tag, Integer>> selectedTagLiveData = new MutableLiveData<>();
    /**
     * Stays false until the context callback runs, and on error. It is written on a background
     * scheduler and read by isExternalTitle through a volatile field.
     */
    private volatile boolean externalTitle;

    /**
     * Package-private so that SearcherViewModelInjector can assign it after construction.
     */
    PixelTracker.PixelTrackerBuilder tracker;
    ContentUseCase contentUseCase;
    ContentListRepository contentRules;
    final CatalogRepository catalogRepository;
    /**
     * The current text query, package-visible and not assigned in this class. search() reads it,
     * and the tracking helpers take null to mean the search came from a tag.
     */
    String query;

    /**
     * Written with postValue from executor and RxJava threads. Each new value makes the switchMap
     * in getContentLiveData swap to a new pager.
     */
    final MutableLiveData<GenericRequestModel> searchResultsLiveData = new MutableLiveData<>();

    public SearcherViewModel(ServiceDirectoryRepository apiClient, SessionState userDataRepository,
                             CatalogRepository catalogRepository, RightsEvaluator rightsEvaluatorImpl,
                             AppPreferences appPreferences, Executor executor) {
        this.apiClient = apiClient;
        this.userDataRepository = userDataRepository;
        this.catalogRepository = catalogRepository;
        this.rightsManager = rightsEvaluatorImpl;
        this.executor = executor;
        // Cached catalog data is cleared every time a view model is created, before any request is
        // made.
        catalogRepository.clearCache();

        this.useBestSearch = appPreferences.isUserLogged();

        // Subscribed on the IO scheduler with no observeOn, so both callbacks run on a background
        // thread.
        apiClient.findContext().subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Context>() {
            @Override public void onSubscribe(Disposable d) {}
            @Override public void onSuccess(Context context) {

                // Only the exact, case-sensitive string "true" sets the flag. Null, "TRUE" and any
                // other value give false.
                externalTitle = context.getTituloExterior() != null && context.getTituloExterior().equals("true");
            }
            @Override public void onError(Throwable e) {
                externalTitle = false;
            }
        });
    }

    /**
     * Runs on the executor. Builds the URL from the endpoint address, a limit of "20" and the
     * search term, with no user data. The same URL becomes both the query string and the initial
     * query.
     */
    private void searchAnonymous(String search) {
        Endpoint endpoint = apiClient.findEndpoint("movistarplus/consultas", "buscar_anonimo");
        GenericRequestModel searchRequest = new GenericRequestModel(endpoint, null, null);
        String query = CatalogRequests.buildUrl(searchRequest.getEndpoint().getAddress(), null, null, "20", search);
        searchRequest.setQueryString(query);
        searchRequest.setInitialQuery(query);
        Logger.debug("URL search anonimo: %s", searchRequest.getQueryString());
        searchResultsLiveData.postValue(searchRequest);
    }

    /**
     * Runs on the executor. The request carries the user data, and the URL is built from it
     * together with the term.
     */
    private void searchBest(String search) {
        try {
            Endpoint endpoint = apiClient.findEndpoint("movistarplus/consultas", "buscar_best_f3");
            UserDataModel userDataModel = userDataRepository.getUserData();

            GenericRequestModel searchRequest = new GenericRequestModel(endpoint, null, null);
            searchRequest.setUserDataModel(userDataModel);

            // The optional map stays empty. Only the term and a result limit of 20 are passed as
            // required parameters.
            HashMap<String, String> optionalParams = new HashMap<>();
            HashMap<String, String> mandatoryParams = new HashMap<>();
            mandatoryParams.put("term", search);
            mandatoryParams.put("end", "20");

            UrlCreator urlCreator = new UrlCreator(endpoint.getAddress(), userDataModel);
            String query = urlCreator.buildUrl(optionalParams, mandatoryParams, null);
            searchRequest.setQueryString(query);
            searchRequest.setInitialQuery(query);
            Logger.debug("URL search best: %s", searchRequest.getQueryString());
            searchResultsLiveData.postValue(searchRequest);
        }catch (Exception e){
            Logger.error(e, "Error creating search best query");
            searchResultsLiveData.postValue(null);
        }

    }

    /**
     * switchMap calls this for each posted request, and the pager it returns replaces the previous
     * one.
     */
    private LiveData searchResultsFor(GenericRequestModel searchRequest) {
        return contentUseCase.getContentPager(searchRequest);
    }

    /**
     * Runs on the executor.
     */
    private void loadColdStart() {
        Endpoint endpoint = apiClient.findEndpoint("movistarplus/consultas", "buscar_coldstart");
        GenericRequestModel coldStartRequest = new GenericRequestModel(endpoint, null, null);

        UserDataModel userDataModel = null;
        // A failure to read user data is only logged. The URL is then built with null user data,
        // so cold start still goes ahead.
        try { userDataModel = userDataRepository.getUserData(); }
        catch (Exception e) { Logger.error(e); }
        String queryString = CatalogRequests.buildUrl(coldStartRequest.getEndpoint().getAddress(), null, userDataModel, "20", null);
        coldStartRequest.setQueryString(queryString);
        coldStartRequest.setInitialQuery(queryString);

        Logger.debug("URL cold start: %s", coldStartRequest.getQueryString());

        // Unlike text and tag searches, cold start does not go through searchResultsLiveData. The
        // catalog is fetched once, and CatalogObserver saves the result on the main thread.
        catalogRepository.fetchCatalog(coldStartRequest, coldStartRequest.getQueryString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CatalogObserver(this));
    }

    /**
     * Runs on the executor. Precondition: the tag has at least one link, because the endpoint
     * address comes from the first one. onTagClicked checks this before calling searchTag.
     */
    private void runTagSearch(Tag tag) {

        Endpoint endpoint = new Endpoint();
        Link tagLink = tag.getLinks().get(0);
        endpoint.setAddress(tagLink.getHref());

        // Only the first auth requirement is read, and only when its scheme is exactly "Bearer".
        // Each of two known realm names turns on setT or setThz, and any other realm is ignored.
        if (tagLink.getHints() != null) {
            List<AuthReq> authRequest = tagLink.getHints().getAuthReq();
            if (authRequest != null && !authRequest.isEmpty()) {
                AuthReq auth = authRequest.get(0);
                if (auth.getScheme().equals("Bearer")) {
                    for (String realm : auth.getRealms()) {
                        if (realm.equals("movistarplus"))
                            endpoint.setT("true");
                        else if (realm.equals("asmgr"))
                            endpoint.setThz("true");
                    }
                }
            }
        }

        GenericRequestModel searchRequest = new GenericRequestModel(endpoint, null, null);
        // The URL is finished only when the user-data Single completes. TagSearchObserver then
        // builds it and posts the request, with or without user data.
        userDataRepository.getUserDataSingle().subscribe(new TagSearchObserver(this, searchRequest));
    }

    /**
     * Sends the tag-click event with the tag's name, id, position and type, and does nothing when
     * no tag is selected. onTagClicked calls setValue synchronously just before this, so the tag
     * read here is the one just clicked.
     */
    private void trackTagSelected() {
        if (selectedTagLiveData.getValue() != null) {
            Tag tag = selectedTagLiveData.getValue().first;
            // The Integer is unboxed here, so onTagClicked must have been given a non-null
            // position.
            int position = selectedTagLiveData.getValue().second;
            tracker
                    .setTypeCode(13)
                    .setPageTitle(MARKED_TYPE)
                    .setPixelHost(CK_OPTION_EVENT)
                    .setFeatureName(SEARCH_TAB_SECTION)
                    .setSourceName(TAG_VALUE)
                    .setKeyList(new String[]{SEARCH_ACTION, TAG_ID_KEY, TAG_POSITION_KEY, TAG_TYPE_KEY})
                    .setValueList(new String[]{tag.getName(), tag.getId(), Integer.toString(position), tag.getType()})
                    .build();
        }
    }

    /**
     * Result-view event for a tag search, sent only when a tag is selected and query is null. The
     * source follows the result: for example, result=false gives NO_RESULTS_SECTION.
     */
    private void trackSearchWithTag(boolean result) {
        if (selectedTagLiveData.getValue() != null && query == null) {
            Tag tag = selectedTagLiveData.getValue().first;
            int position = selectedTagLiveData.getValue().second;
            String source = result ? RESULTS_SECTION : NO_RESULTS_SECTION;
            tracker
                    .setTypeCode(13)
                    .setPageTitle(MARKED_TYPE)
                    .setPixelHost(VIEW_TYPE)
                    .setFeatureName(SEARCH_TAB_SECTION)
                    .setSourceName(source)
                    .setKeyList(new String[]{SEARCH_ACTION, TAG_ID_KEY, TAG_POSITION_KEY, TAG_TYPE_KEY})
                    .setValueList(new String[]{tag.getName(), tag.getId(), Integer.toString(position), tag.getType()})
                    .build();
        }
    }

    /**
     * The text counterpart of trackSearchWithTag. It is sent only when no tag is selected and
     * query is set, and the query is its single value.
     */
    private void trackSearchText(boolean result) {
        if (selectedTagLiveData.getValue() == null && query != null) {
            String source = result ? RESULTS_SECTION : NO_RESULTS_SECTION;
            tracker
                    .setTypeCode(13)
                    .setPageTitle(MARKED_TYPE)
                    .setPixelHost(VIEW_TYPE)
                    .setFeatureName(SEARCH_TAB_SECTION)
                    .setSourceName(source)
                    .setKeyList(new String[]{SEARCH_ACTION})
                    .setValueList(new String[]{query})
                    .build();
        }
    }

    /**
     * Sent by search() before any request is built, with the current query as its only value.
     */
    private void trackSearch() {
        tracker
                .setTypeCode(13)
                .setPageTitle(MARKED_TYPE)
                .setPixelHost(CK_OPTION_EVENT)
                .setFeatureName(SEARCH_TAB_SECTION)
                .setSourceName(TEXT_TYPE)
                .setKeyList(new String[]{SEARCH_ACTION})
                .setValueList(new String[]{query})
                .build();
    }

    /**
     * Carries no key or value lists. trackBack, trackClear and trackCancel differ only in pixel
     * host and source name.
     */
    void trackBack() {
        tracker
                .setTypeCode(13)
                .setPageTitle(MARKED_TYPE)
                .setPixelHost(CK_OPTION_EVENT)
                .setFeatureName(SEARCH_TAB_SECTION)
                .setSourceName(SEARCH_TAB_SECTION)
                .build();
    }

    /**
     * Same as trackBack except that it uses the view host.
     */
    void trackClear() {
        tracker
                .setTypeCode(13)
                .setPageTitle(MARKED_TYPE)
                .setPixelHost(VIEW_TYPE)
                .setFeatureName(SEARCH_TAB_SECTION)
                .setSourceName(SEARCH_TAB_SECTION)
                .build();
    }

    /**
     * Same as trackBack except that its source is the clear action.
     */
    void trackCancel() {
        tracker
                .setTypeCode(13)
                .setPageTitle(MARKED_TYPE)
                .setPixelHost(CK_OPTION_EVENT)
                .setFeatureName(SEARCH_TAB_SECTION)
                .setSourceName(CLEAR_ACTION)
                .build();
    }

    /**
     * Picks the helper from query alone, and each helper also checks the selected tag. So when
     * query and tag are both set, or both null, no event is sent.
     */
    void trackSearchAction(boolean result) {
        if (query == null)
            trackSearchWithTag(result);
        else
            trackSearchText(result);
    }

    /////////////////////////////////////////////////////
    // Public interface
    /////////////////////////////////////////////////////

    public void requestColdStart() {
        // Only dispatches to the executor and returns at once.
        Logger.debug("getColdStart()");
        executor.execute(this::loadColdStart);
    }

    /**
     * tag.toString() runs before dispatch, so a null tag fails on the calling thread, not on the
     * executor.
     */
    public void searchTag(Tag tag) {
        Logger.debug("searchTag(): %s", tag.toString());
        executor.execute(() -> runTagSearch(tag));
    }

    /**
     * Tracks first, then hands the query to the executor. Which endpoint is used was fixed by
     * useBestSearch at construction, and a null query is passed on unchanged.
     */
    public void search() {
        trackSearch();

        if(useBestSearch){
            searchBestAsync(query);
        } else {
            searchAnonymousAsync(query);
        }
    }

    /**
     * Needs contentRules from the injector. Builds media entries for the content and returns
     * containsItems' verdict on them.
     */
    public Boolean isContentAvailable(Contenido contenido) {
        List<MediaEntry> list = contentRules.buildContentItems(contenido);
        return contentRules.containsItems(list);
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void setState(SearchState newState) {
        if (stateLiveData.getValue() != newState)
            stateLiveData.setValue(newState);
    }

    /**
     * With the tag cleared, later tracking follows the text-query path.
     */
    public void clearSelectedTag() {
        selectedTagLiveData.setValue(null);
    }

    /////////////////////////////////////////////////////
    // Working methods
    /////////////////////////////////////////////////////

    private void searchAnonymousAsync(String search) {
        Logger.debug("getSearchAnonimo()");
        // The lambda captures the search term passed at call time, not the query field.
        executor.execute(() -> searchAnonymous(search));
    }

    private void searchBestAsync(String query) {
        Logger.debug("getSearchBest()");
        executor.execute(() -> searchBest(query));
    }

    /**
     * A tag with no links only logs a warning: no state changes and no search runs. The selection
     * is stored before tracking because trackTagSelected reads it back.
     */
    public void onTagClicked(Tag tag, Integer position) {
        if (!tag.getLinks().isEmpty()) {
            selectedTagLiveData.setValue(new Pair<>(tag, position));
            searchTag(tag);
            trackTagSelected();

        } else {
            Logger.warning("Tag has no links.");
        }

    }

    public PlayerDataModel getPlayerData(Contenido content) {
        return PlayerUtils.contentToPlayerModel(content, rightsManager);
    }

    /**
     * Returns (available, rights info). Null content, external content and users who are not
     * logged in all count as available with null rights info. For a logged-in user with internal
     * content, the result is the evaluator's isAvailableState() paired with its rights info.
     */
    public Pair<Boolean,RightsInfo> getRights(Contenido content) {
        if(content == null){
            return new Pair<>(Boolean.TRUE, null);
        }
        if(content.isExternalContent()){
            return new Pair<>(Boolean.TRUE, null);
        }
        if(useBestSearch){
            Pair<AvailabilityState,RightsInfo> availabilityStateRightsInfoPair =  rightsManager.rightsForContent(content);
            return new Pair<>(availabilityStateRightsInfoPair.first.isAvailableState(), availabilityStateRightsInfoPair.second);
        }else{
            return new Pair<>(Boolean.TRUE, null);
        }
    }

    /////////////////////////////////////////////////////
    // LiveData getters
    /////////////////////////////////////////////////////

    public LiveData<PagingData<Contenido>> getContentLiveData() {
        // Each call returns a new LiveData. Every request posted to searchResultsLiveData swaps
        // its paged source for the pager from searchResultsFor.
        return Transformations.switchMap(
                searchResultsLiveData,
                this::searchResultsFor);
    }

    /**
     * Needs contentUseCase from the injector and returns whatever that use case exposes.
     */
    public LiveData<SearcherResultsModel> getSearcherResults() {
        return contentUseCase.getSearchResults();
    }

    public LiveData<Pair<Tag, Integer>> getSelectedTag() {
        return selectedTagLiveData;
    }

    public LiveData<SearchState> getState() {
        return stateLiveData;
    }

    public boolean isExternalTitle() {
        return externalTitle;
    }
}
