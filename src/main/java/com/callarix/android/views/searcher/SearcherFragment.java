/*
 * Drives the search screen from its view models. Text typed into the search view is debounced by
 * 300 ms before the view model runs a search, and LiveData for state, results, selected tag, paged
 * content and partner navigation feed the render methods that show and hide containers. A
 * back-press callback steps back through the states: a selected tag is cleared, typed text is
 * cleared, and in COLD the search view is hidden or the home overlay restored. viewModelFactory
 * must be set before onCreate, the binding exists only from onCreateView on, and navController is
 * only set in onActivityCreated.
 */
package com.callarix.android.views.searcher;

import app.util.AppUtils;
import app.util.DetailHelper;
import app.util.NavigationHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.MapViewModelFactory;

import app.databinding.SearcherFragmentBinding;

import app.home.PartnerLinksViewModel;
import app.home.PartnerState;

import app.pixel.PixelConstants;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.catalogModel.Tag;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel;
import com.callarix.android.models.domain.IdUrlDetail;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.searcher.customViews.SearcherSearchView;

import decor.SpacingDecoration;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import search.SearchResultAdapter;

import tags.TagAdapter;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.paging.PagingData;

import logging.Logger;

public class SearcherFragment extends Fragment {

    /**
     * Created in onCreateView; every render and listener method reads it, so none of them may run
     * before the view exists.
     */
    private SearcherFragmentBinding binding;
    private SearcherViewModel searcherViewModel;
    private PartnerLinksViewModel contentViewModel;
    /**
     * Null until onActivityCreated; the content click handlers navigate through it.
     */
    private NavController navController;
    private OnBackPressedCallback backPressedCallback;
    private TagAdapter tagAdapter;
    private SearchResultAdapter contentAdapter;
    /**
     * Package-private so injection or ViewModelFactoryInjector can fill it; onCreate hands it to
     * ViewModelProvider, so it has to be set before then.
     */
    MapViewModelFactory viewModelFactory;

    public SearcherFragment() {
        Logger.debug("Constructor");
    }


    /**
     * Returns early with a log when the view model yields no player data. Otherwise it navigates
     * to the player activity, passing the data under "playerDataModel", only when
     * isContentAvailable returns false; when it returns true nothing happens.
     */
    private void openVodPlayer(Contenido item) {
        PlayerDataModel playerDataModel = searcherViewModel.getPlayerData(item);
        if (playerDataModel == null) {
            Logger.error("Error VoD metadata");
            return;
        }
        if(!searcherViewModel.isContentAvailable(item)){
            Bundle bundle = new Bundle();
            bundle.putParcelable("playerDataModel", playerDataModel);
            navController.navigate(R.id.playerActivity, bundle);
        }

    }

    /**
     * The history container stands for the tag list here: renderResults makes it visible only for
     * the flexbox tag layout.
     */
    private boolean isTagsContainerVisible() {
        return binding.historyContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Each area touch listener hides the keyboard and returns false, so the touch is not consumed
     * and still reaches the views underneath.
     */
    private boolean onScrollAreaTouch(View v, MotionEvent motionEvent) {
        AppUtils.hideKeyboard(requireActivity());
        return false;
    }

    private boolean onFilterAreaTouch(View v, MotionEvent motionEvent) {
        AppUtils.hideKeyboard(requireActivity());
        return false;
    }

    /**
     * The tracking pixel is sent for every click. After that, only contents the partner view model
     * calls internal open anything: fan content goes to the player, everything else to the
     * collection detail.
     */
    private void onContentClicked(Contenido contenido) {
        contentViewModel.trackPixelWithoutPageUrl(contenido, PixelConstants.SEARCH_SECTION, PixelConstants.SEARCH_PAGE, PixelConstants.SEARCH_SECTION, null);

        if (contentViewModel.isInternalContent(contenido)) {
            if (contenido.isFanContent()) {
                openVodPlayer(contenido);
            } else {
                openCollectionDetail(contenido);
            }
        }
    }

    private void scrollResultsToTop(){
        binding.firstRecycler.scrollToPosition(0);
    }
    /**
     * submitData applies the page asynchronously, so the jump back to the first item is posted 300
     * ms later on the recycler rather than run at once.
     */
    private void handleSearchUpdate(PagingData update) {
        contentAdapter.submitData(getLifecycle(), update);
        binding.firstRecycler.postDelayed(this::scrollResultsToTop, 300);
    }
    /**
     * Any state other than Idle is handed to NavigationHelper and then reset, so the same event is
     * not handled again when LiveData redelivers its last value to a new observer.
     */
    private void handleContentEvent(PartnerState state) {
        if (!(state instanceof PartnerState.Idle)) {
            NavigationHelper.handleState(requireActivity(), getChildFragmentManager(),
                    state);
            contentViewModel.resetState();
        }
    }

    private boolean onKeyboardAreaTouch(View v, MotionEvent motionEvent) {
        AppUtils.hideKeyboard(requireActivity());
        return false;
    }

    private boolean onHintAreaTouch(View v, MotionEvent motionEvent) {
        AppUtils.hideKeyboard(requireActivity());
        return false;
    }

    /**
     * Performs the actual search.
     */
    private void performSearch() {
        // Runs from the debounce runnable, reading the query that onTextChanged stored just before
        // posting it.
        Logger.debug("Runnable for term: %s", searcherViewModel.query);
        searcherViewModel.search();
    }

    /**
     * COLD and NO_RESULTS share a branch and differ only in the filter container, which is shown
     * for NO_RESULTS alone. SEARCHING and TAG hide the filter, title and subtitle and leave
     * results visibility to renderResults.
     */
    private void renderState(SearcherViewModel.SearchState searchState) {
        Logger.debug("State: %s", searchState);
        switch (searchState) {
            case COLD:
            case NO_RESULTS:
                if(searchState == SearcherViewModel.SearchState.COLD)
                    binding.filterContainer.setVisibility(View.GONE);
                else
                    binding.filterContainer.setVisibility(View.VISIBLE);

                // The delayed cold-start request makes the view model publish fresh results, which
                // come back through renderResults.
                scheduleSearchRefresh();
                setTagsVisibility(true);
                binding.resultsContainer.setVisibility(View.GONE);
                break;
            case SEARCHING:
                // fallthrough
            case TAG:
                binding.filterContainer.setVisibility(View.GONE);
                setTagsVisibility(false);
                binding.titleText.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.GONE);
                break;
        }

    }
    /**
     * Finds the selected tag's position in the shown list by id; if ids repeat, the last match
     * wins, and the index stays null when none matches. The tag and index go to the view model
     * together.
     */
    private void onTagSelected(List<Tag> tags, Tag selectedTag) {
        Integer index = null;
        for(int i = 0; i < tags.size(); i++)
            if(tags.get(i).getId().equals(selectedTag.getId()))
                index = i;

        boolean isTagSelected = isTagsContainerVisible();
        searcherViewModel.onTagClicked(selectedTag, index);
    }

    /**
     * A null model is ignored. A model with a total count of 0 and no tags switches the state to
     * NO_RESULTS, and the search is tracked as failed unless it is a cold start.
     */
    private void renderResults(SearcherResultsModel resultsModel) {
        if(resultsModel != null) {
            if(resultsModel.getTotalCount() == 0 && resultsModel.getListTags().isEmpty()) {
                searcherViewModel.setState(SearcherViewModel.SearchState.NO_RESULTS);
                if(!resultsModel.isColdStart())
                    searcherViewModel.trackSearchAction(false);
            }
            else {
                Logger.debug("Model: %s", resultsModel.getListTags());
                int layout;
                // The state read here, before anything is drawn, picks the tag layout further
                // down.
                SearcherViewModel.SearchState searchState = searcherViewModel.getState().getValue();

                binding.titleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);

                // The subtitle shows the raw count. A count of "0" with some tags left still draws
                // this branch, but with the title dimmed and the results grid hidden.
                String titleCount = resultsModel.getTotalCount().toString();
                binding.subtitleText.setText(titleCount);

                if(titleCount.equals("0")) {
                    if(!resultsModel.isColdStart())
                        searcherViewModel.trackSearchAction(false);

                    binding.titleText.setAlpha(0.5f);
                    binding.subtitleText.setAlpha(0.5f);
                    binding.firstRecycler.setVisibility(View.GONE);
                }
                else {
                    if(!resultsModel.isColdStart())
                        searcherViewModel.trackSearchAction(true);

                    binding.titleText.setAlpha(1f);
                    binding.subtitleText.setAlpha(1f);
                    binding.firstRecycler.setVisibility(View.VISIBLE);
                }

                setResultsVisibility(View.VISIBLE);

                if(!resultsModel.getListTags().isEmpty()) {
                    List<Tag> tags = resultsModel.getListTags();

                    // In COLD and NO_RESULTS the tags wrap in a flexbox on the third recycler,
                    // capped at 10. In SEARCHING and TAG they scroll horizontally on the second
                    // recycler, capped at 20, with the count in actionText1; e.g. 25 tags become
                    // subList(0, 20) and actionText1 shows 20.
                    if(searchState == SearcherViewModel.SearchState.COLD || searchState == SearcherViewModel.SearchState.NO_RESULTS) {
                        layout = 1;
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
                        layoutManager.setFlexDirection(0);
                        layoutManager.setFlexWrap(1);
                        layoutManager.setJustifyContent(2);
                        layoutManager.requestLayout();
                        binding.thirdRecycler.setLayoutManager(layoutManager);
                        if(tags.size() > 10)
                            tags = tags.subList(0, 10);

                        setTagsVisibility(true);
                        binding.actionText1.setVisibility(View.GONE);

                    }
                    else {
                        layout = 0;
                        LinearLayoutManager secondRvLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        binding.secondRecycler.setLayoutManager(secondRvLayoutManager);
                        if(tags.size() > 20)
                            tags = tags.subList(0, 20);

                        setTagsVisibility(false);
                        binding.actionText1.setText(String.valueOf(tags.size()));
                        binding.actionText1.setVisibility(View.VISIBLE);

                    }

                    // tags is reassigned above, so the lambda needs this effectively final copy.
                    // The click handler then searches the same capped list the adapter shows, so
                    // the index it computes matches the clicked row.
                    List<Tag> shownTags = tags;
                    tagAdapter = new TagAdapter(shownTags, 1, (tag) -> onTagSelected(shownTags, tag));
                    // One adapter is set on both recyclers; the layout value below decides which
                    // container is visible.
                    binding.secondRecycler.setAdapter(tagAdapter);
                    binding.thirdRecycler.setAdapter(tagAdapter);

                    binding.actionText3.setAlpha(1f);
                    binding.actionText1.setAlpha(1f);

                    // layout 0 shows the suggestions container and layout 1 the history container,
                    // never both.
                    binding.suggestionsContainer.setVisibility(layout == 0 ? View.VISIBLE : View.GONE);
                    binding.historyContainer.setVisibility(layout == 0 ? View.GONE : View.VISIBLE);
                    binding.secondRecycler.setVisibility(View.VISIBLE);
                } else {
                    binding.actionText3.setAlpha(0.5f);
                    binding.actionText1.setAlpha(0.5f);
                    binding.actionText1.setText("0");
                    binding.suggestionsContainer.setVisibility(View.VISIBLE);
                    binding.historyContainer.setVisibility(View.GONE);
                    binding.secondRecycler.setVisibility(View.GONE);
                }
                // The results container only appears here while SEARCHING or TAG; in the other
                // states renderState keeps it hidden.
                if(searchState == SearcherViewModel.SearchState.SEARCHING || searchState == SearcherViewModel.SearchState.TAG){
                    binding.resultsContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }



    /**
     * Clearing the tag reaches updateTagHeader through the selected-tag observer, which then
     * resumes the text search or falls back to COLD.
     */
    private void onBackToTagsClick(View v) {
        searcherViewModel.clearSelectedTag();
    }

    /**
     * For a selected tag, type "2" shows the person icon, "3" the movie icon and "1" hides the
     * icon, while any other type leaves the icon as it was. The tag name goes in the footer and
     * the state becomes TAG. With no tag, a non-empty query restarts the search in SEARCHING,
     * otherwise the state returns to COLD.
     */
    private void updateTagHeader(Drawable drawablePerson, Drawable drawableMovie, Pair<Tag, ?> tagPair) {
        if (tagPair != null) {
            switch (tagPair.first.getType()) {
                case "2":
                    binding.iconImage.setImageDrawable(drawablePerson);
                    if (binding.iconImage.getVisibility() != View.VISIBLE) {
                        binding.iconImage.setVisibility(View.VISIBLE);
                    }
                    break;
                case "3":
                    binding.iconImage.setImageDrawable(drawableMovie);
                    if (binding.iconImage.getVisibility() != View.VISIBLE) {
                        binding.iconImage.setVisibility(View.VISIBLE);
                    }
                    break;
                case "1":
                    if (binding.iconImage.getVisibility() == View.VISIBLE) {
                        binding.iconImage.setVisibility(View.GONE);
                    }
                    break;
            }
            binding.errorContainer.setVisibility(View.INVISIBLE);
            binding.loadingContainer.setVisibility(View.VISIBLE);
            binding.footerText.setText(tagPair.first.getName());
            searcherViewModel.setState(SearcherViewModel.SearchState.TAG);
        } else {
            if (binding.iconImage.getVisibility() == View.VISIBLE) {
                binding.iconImage.setVisibility(View.GONE);
            }
            binding.errorContainer.setVisibility(View.VISIBLE);
            binding.loadingContainer.setVisibility(View.INVISIBLE);
            if (searcherViewModel.query != null && !searcherViewModel.query.isEmpty()) {
                searcherViewModel.setState(SearcherViewModel.SearchState.SEARCHING);
                searcherViewModel.search();
            } else {
                searcherViewModel.setState(SearcherViewModel.SearchState.COLD);
            }
        }
    }

    /**
     * Runs 300 ms after a COLD or NO_RESULTS render, through scheduleSearchRefresh.
     */
    private void refreshSearchState() {
        searcherViewModel.requestColdStart();
    }


    /**
     * The content id comes from the item, or from its editorial data when the item id is 0, and
     * stays 0 if neither has one. The method navigates only when a related URL is found; otherwise
     * it does nothing.
     */
    private void openCollectionDetail(Contenido item) {

        ArrayList<IdUrlDetail> deepLinkList = new ArrayList<>();
        int channelId = 0;
        String contentType = "";

        if (item.getId() != 0) {
            channelId = item.getId();
        } else if (item.getDatosEditoriales() != null && item.getDatosEditoriales().getId() != null) {
            channelId = item.getDatosEditoriales().getId();
        }

        if (item.getDatosEditoriales() != null) {
            contentType = DetailHelper.getRelatedUrl(item.getDatosEditoriales().getLinks());
        }

        if (!TextUtils.isEmpty(contentType)) {
            deepLinkList.add(new IdUrlDetail(channelId,contentType));

            Bundle args=new Bundle();
            args.putParcelableArrayList("urlList",deepLinkList);
            args.putBoolean("isFromSearcher",true);
            args.putBoolean("isWithBackButton",true);
            args.putInt("contentId",channelId);
            // getDatosEditoriales() is non-null here, because contentType can only be non-empty
            // when it was.
            args.putString("selectedItem","collections_"+item.getDatosEditoriales().getTitulo());
            args.putString("grouperName",getResources().getString(R.string.searcher_searcher));
            navController.navigate(R.id.detailFragment,args);
            // Overlays are cleared after the navigate call, so the detail screen opens without
            // them.
            HomeActivity.clearOverlays();
        }
    }

    /**
     * Each call posts its own delayed refresh on the main thread; earlier posts are not cancelled.
     */
    private void scheduleSearchRefresh() {
        new Handler(Looper.getMainLooper()).postDelayed(this::refreshSearchState, 300);
    }

    /**
     * Only actionText3 and actionText5 are switched; setTagsVisibility changes the same two views
     * as well.
     */
    private void setResultsVisibility(int visibility) {
        binding.actionText3.setVisibility(visibility);
        binding.actionText5.setVisibility(visibility);
    }

    /**
     * true shows actionText4 and actionText6 and hides 3 and 5; false does the reverse. INVISIBLE
     * keeps each hidden label's space, so the layout does not shift.
     */
    private void setTagsVisibility(boolean isSuggestions) {
        binding.actionText3.setVisibility(isSuggestions ? View.INVISIBLE : View.VISIBLE);
        binding.actionText4.setVisibility(isSuggestions ? View.VISIBLE : View.INVISIBLE);
        binding.actionText5.setVisibility(isSuggestions ? View.INVISIBLE : View.VISIBLE);
        binding.actionText6.setVisibility(isSuggestions ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * backPressedCallback is created in onCreate, so this has to be called after that.
     */
    public void setBackPressedEnabled(boolean enabled) {
        backPressedCallback.setEnabled(enabled);
    }

    /**
     * Add log, inject dependencies, get the view models and register the back press callback
     *
     * @param savedInstanceState if the fragment is being re-created from a previous saved state, this is the state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug("onCreate");
        super.onCreate(savedInstanceState);
        // Injection has to come first, because it fills viewModelFactory, which the two
        // ViewModelProvider calls below need.
        AndroidSupportInjection.inject(this);
        // Both view models are scoped to this fragment, so they survive view recreation but not
        // the fragment.
        searcherViewModel = new ViewModelProvider(this, viewModelFactory).get(SearcherViewModel.class);
        contentViewModel = new ViewModelProvider(this, viewModelFactory).get(PartnerLinksViewModel.class);

        // Starts enabled and consumes every back press while the fragment is at least started. In
        // NO_RESULTS with no tag and an empty field it does nothing.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Moves focus off the search field before the state is inspected.
                binding.getRoot().requestFocus();
                SearcherViewModel.SearchState searchState = searcherViewModel.getState().getValue();

                if(searchState == SearcherViewModel.SearchState.COLD) {
                    if(binding.searcherSearchView.isBackShown()) {
                        binding.searcherSearchView.clearAndHide();
                    } else {
                        HomeActivity.restoreOverlay();
                    }
                } else if(searchState == SearcherViewModel.SearchState.TAG) {
                    searcherViewModel.clearSelectedTag();
                }
                else if(searchState == SearcherViewModel.SearchState.SEARCHING) {
                    binding.searcherSearchView.clearText();
                    searcherViewModel.query = null;
                }
                else if(searchState == SearcherViewModel.SearchState.NO_RESULTS) {
                    // A selected tag is cleared before any text, so one press undoes only one
                    // level.
                    if(searcherViewModel.getSelectedTag().getValue() != null)
                        searcherViewModel.clearSelectedTag();
                    else if(!binding.searcherSearchView.isTextEmpty()){
                        binding.searcherSearchView.clearText();
                        searcherViewModel.query = null;
                    }
                }

            }
        };

        // Registered with the fragment as lifecycle owner, so the dispatcher removes it when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Logger.debug("onActivityCreated");
        super.onActivityCreated(bundle);
        // The nav host belongs to the activity, so the controller is looked up once the activity
        // exists.
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);

    }

    @Override
    public void onAttach(Context context) {
        Logger.debug("onAttach");
        super.onAttach(context);
    }

    /**
     * Creates the view for the fragment
     *
     * @return Return the View for the fragment's UI, or null
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle bundle) {

        Logger.debug("onCreateView");

        binding = SearcherFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The clear event is tracked each time the view is created.
        searcherViewModel.trackClear();

        binding.emptyContainer.setOnTouchListener(this::onScrollAreaTouch);
        binding.suggestionsContainer.setOnTouchListener(this::onFilterAreaTouch);
        binding.historyContainer.setOnTouchListener(this::onKeyboardAreaTouch);
        binding.resultsContainer.setOnTouchListener(this::onHintAreaTouch);

        // The suggestions container shows only when scrolling has stopped at the very top (offset
        // 0); any other scroll state or offset hides it.
        binding.firstRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int offset =
                        binding.firstRecycler.computeVerticalScrollOffset();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && offset == 0) {
                    if (binding.suggestionsContainer.getVisibility() != View.VISIBLE) {
                        binding.suggestionsContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (binding.suggestionsContainer.getVisibility() != View.GONE) {
                        binding.suggestionsContainer.setVisibility(View.GONE);
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Spacing is added only when no decoration is attached yet.
        if (binding.firstRecycler.getItemDecorationCount() == 0) {
            binding.firstRecycler.addItemDecoration(new SpacingDecoration());
        }

        // The handler uses the current thread's looper, the main thread here. Keeping one runnable
        // instance lets removeCallbacks cancel a pending search: typing "abc" quickly cancels the
        // searches for "a" and "ab", and only "abc" is searched, 300 ms after the last key.
        Handler handler = new Handler();
        Runnable searchRunnable = this::performSearch;

        binding.searcherSearchView.setSearchViewClickListener(new SearcherSearchView.SearchViewListener() {
            @Override
            public void onTextChanged(String text) {
                handler.removeCallbacks(searchRunnable);

                // Empty text switches to COLD, and no search is posted, since the pending one was
                // already cancelled above.
                if(text.equals("") || text.isEmpty()) {
                    searcherViewModel.setState(SearcherViewModel.SearchState.COLD);
                }
                else {
                    // SEARCHING is set only when the state is not already SEARCHING, so
                    // consecutive keystrokes do not repeat the update.
                    if(searcherViewModel.getState().getValue() != SearcherViewModel.SearchState.SEARCHING)
                        searcherViewModel.setState(SearcherViewModel.SearchState.SEARCHING);

                    searcherViewModel.query = text;
                    handler.postDelayed(searchRunnable, 300);
                }
            }

            @Override
            public void onFocus() {
                Logger.debug("onEditTextEmptyButtonClicked");
                searcherViewModel.query = null;
            }

            @Override
            public void onMicClick() {
                Logger.debug("onMicIconClicked");
            }

            @Override
            public void onClear() {
                Logger.debug("onBackIconClicked");
                searcherViewModel.query = null;
                binding.emptyContainer.requestFocus();
            }

            @Override
            public void onSearchFocused() {
                searcherViewModel.trackBack();
            }

            @Override
            public void onClearClick() {
                searcherViewModel.trackCancel();
            }
        });

        // All observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again with the next view.
        searcherViewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
        searcherViewModel.getSearcherResults().observe(getViewLifecycleOwner(), this::renderResults);

        binding.headerContainer.setOnClickListener(this::onBackToTagsClick);
        // Both icons are loaded once here and captured by the selected-tag observer.
        Drawable drawablePerson = ResourcesCompat.getDrawable(getResources(), R.drawable.searcher_tag_icon_person, null);
        Drawable drawableMovie = ResourcesCompat.getDrawable(getResources(), R.drawable.searcher_tag_icon_movie, null);
        searcherViewModel.getSelectedTag().observe(getViewLifecycleOwner(), tagPair -> updateTagHeader(drawablePerson, drawableMovie, tagPair));


        if(AppUtils.isTablet()) {
            int screenWidth = getResources().getConfiguration().screenWidthDp;
            Logger.debug("SCREEN WIDTH: %s", screenWidth);

            // The nav bar width is converted from pixels to dp so it can be subtracted from
            // screenWidthDp.
            int navBarWidth = (int) AppUtils.pxToDp(getResources().getDimensionPixelSize(R.dimen.navbar_width), binding.getRoot().getContext());
            Logger.debug("NAV BAR WIDTH: %s", navBarWidth);

            int width = screenWidth - navBarWidth;

            int spanCount;
            if(getResources().getBoolean(R.bool.isHorizontal)) {
                Logger.debug("Is horizontal");
                // Columns are at least 187 dp wide in landscape and 133 dp in portrait, with at
                // least one. For example, 1280 dp minus an 80 dp nav bar leaves 1200, giving 6
                // columns in landscape; 800 minus 80 leaves 720, giving 5 in portrait.
                spanCount = Math.max(1, width / 187);
            }
            else {
                Logger.debug("Is not horizontal");
                spanCount = Math.max(1, width / 133);
            }
            binding.firstRecycler.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

        }

        // The adapter gets the view model together with the click handler, which routes taps to
        // onContentClicked.
        contentAdapter = new SearchResultAdapter(searcherViewModel, this::onContentClicked);
        binding.firstRecycler.setAdapter(contentAdapter);
        searcherViewModel.getContentLiveData().observe(getViewLifecycleOwner(), this::handleSearchUpdate);
        contentViewModel.getState().observe(getViewLifecycleOwner(), this::handleContentEvent);

        return binding.getRoot();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused.
        AppUtils.hideKeyboard(requireActivity());
    }
}
