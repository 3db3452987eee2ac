/*
 * Shows a vertical list of content modules for either a submenu or a block of aura data passed in
 * the navigation arguments, and sends clicks on them to detail, player, promo, collection or
 * submenu screens. onCreate injects dependencies, builds the view models and picks the data source
 * from the arguments. onCreateView binds the layout and observes the view model's submenu, aura
 * data and partner state. Those callbacks set up the top bar and fill modulesObserver and
 * modulesLiveData, which feed onModulesLoaded. The aura path observes the module list at once,
 * while the submenu path waits for the view state to report completion. A main-thread Handler
 * shows the loading state one second after an empty result and is cancelled whenever results
 * arrive.
 */
package com.callarix.android.views.modules;

import app.util.AppUtils;
import app.util.NavigationHelper;

import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.content.MapViewModelFactory;

import app.databinding.ModulesFragmentBinding;

import app.home.PartnerState;
import app.home.PartnerLinksViewModel;

import app.catalog.adapter.ContentModuleAdapter;
import app.catalog.adapter.ModuleListAdapter;

import com.callarix.android.App;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.catalogModel.ModuleModel;
import com.callarix.android.models.database.entities.cfgMenuModel.Enlace;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.domain.AuraDataForModules;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.custom.TopBarMenu;
import com.callarix.android.views.home.HomeViewModel;

import es.belbefen.yomvi.R;

import app.factory.ModulesViewModel;
import app.factory.TabModuleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import app.startup.ContentUseCase;

import routing.ModulesFragmentArgs;
import app.navigation2.FragmentNavigator;
import app.navigation2.PromoActionHandler;

import pixel.AnalyticsTracker;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;

import app.query.RequestTabItemData;

import app.swipe.SwipeTouchListener;

import app.tabs.TabItem;

import dagger.android.support.AndroidSupportInjection;

import logging.Logger;

public class ModulesFragment extends Fragment implements ContentModuleAdapter.ContentModuleListener, TopBarMenu.TopMenuClickListener {

    /**
     * These two are always set together, in onModulesHeaderLoaded or loadSubmenuView. onResume,
     * reloadOnRefresh and handleScreenResponse use them without a null check, so one of those two
     * callbacks must have run first.
     */
    private LiveData<List<ModuleModel>> modulesLiveData;
    private Observer<List<ModuleModel>> modulesObserver;

    /**
     * True from onCreate until the first onResume, so that resume does not re-attach the module
     * observer; every onResume clears it afterwards.
     */
    private boolean skipNextResumeRefresh;
    private OnBackPressedCallback backPressedCallback;

    private NavController navController;
    private ModulesViewModel modulesViewModel;
    private HomeViewModel homeViewModel;
    private ModulesFragmentBinding binding;
    private ModulesFragmentArgs moduleArgs;

    /**
     * Package-private, like the other non-private fields below, so that ModulesFragmentInjector
     * can assign them; this one must be set before onCreate builds the fragment-scoped view
     * models.
     */
    MapViewModelFactory viewModelFactory; // Variable to hold the ViewModel factory instance
    PixelTracker.PixelTrackerBuilder tracker;
    ModuleListAdapter modulesAdapter;
    PromoActionHandler promoActionHandler;
    /**
     * Fragment-scoped view model that decides whether a clicked content is internal and emits the
     * partner states handled in handleUiEvent.
     */
    private PartnerLinksViewModel playerViewModel;
    TabModuleViewModel tabModuleViewModel;
    AnalyticsTracker analyticsTracker;

    private boolean isFromHome;
    /**
     * Root view width in pixels, captured in the layout callback posted from onViewCreated; it
     * stays 0 until that callback runs, and calculateColumns uses it as it is.
     */
    private int viewWidth;

    @Override
    public void onContentClick(ModuleModel item, ModuleModel parent, int contentIdx) {
        // Tracks with the fixed home section and page constants and passes the parent module,
        // whereas onItemSelected tracks with the submenu's M and P values and no parent.
        analyticsTracker.trackContentClick(playerViewModel, item, contentIdx, PixelConstants.HOME_SECTION, PixelConstants.HOME_PAGE, parent);
        handleContentClick(item, contentIdx);
    }

    /**
     * contentIdx must be inside the contents list, because get is called here before any size
     * check. Only internal contents act: a module with a player, or fan content, starts playback,
     * anything else opens the detail list, and non-internal content does nothing.
     */
    private void handleContentClick(ModuleModel item, int contentIdx) {
        if (item.getContenidos() != null) {
            Contenido content = item.getContenidos().get(contentIdx);
            if (playerViewModel.isInternalContent(item.getContenidos().get(contentIdx))) {
                if (item.getHasPlayer() || content.isFanContent()) {
                    playContent(item, contentIdx);
                } else {
                    navigateToContentList(item, contentIdx);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause asks the view model to refresh, but only if its source is remote.
        modulesViewModel.refreshIfRemote();
    }

    private void navigateToContentList(ModuleModel item, int contentIdx) {
        if (item != null && item.getContenidos() != null) {
            // buildModuleBundle may return null, in which case nothing happens. Otherwise the
            // bundle must hold the URL list under key_list_url, because requireNonNull throws if
            // it is missing, together with the content id for the detail screen.
            Bundle args = modulesViewModel.buildModuleBundle(item, contentIdx);
            if (args != null) {
                ArrayList urls = (ArrayList) args.getSerializable(App.appContext.getString(R.string.key_list_url));
                int contentId = args.getInt(App.appContext.getString(R.string.content_id));
                Objects.requireNonNull(urls);
                ModulesFragmentDirections.ActionModulesFragmentToDetailFragment action = ModulesFragmentDirections.actionModulesFragmentToDetailFragment(urls);
                action.setContentId(contentId);
                // The module name is stored on the activity-scoped HomeViewModel, so it is kept
                // through the navigation.
                homeViewModel.setModuleName(item.getName());
                navController.navigate(action);
            }
        }
    }

    private void playContent(ModuleModel item, int contentIdx) {
        if (item == null || item.getType() == null) {
            return;
        }
        // Channel carousels index into getChannels and every other type into getContenidos. Both
        // branches check the index against the list size, so an out-of-range index does nothing.
        switch (item.getType()) {
            case "carrusel_canales": {
                if (item.getChannels() != null && item.getChannels().size() > contentIdx) {
                    ChannelModel channel = item.getChannels().get(contentIdx);
                    PlayerDataModel liveMetadata = modulesViewModel.getChannelPlayerData(channel);
                    if (liveMetadata == null) {
                        Logger.error("Error live metadata ");
                    } else {
                        // Navigates only when isChannelFavorite returns exactly false; true or
                        // null leaves the user on this screen.
                        if (Boolean.FALSE.equals(modulesViewModel.isChannelFavorite(channel))) {
                            FragmentNavigator.navigateToPlayer(navController, liveMetadata, homeViewModel.getFragmentType());
                        }
                    }
                }
                break;
            }
            default: {
                if (item.getContenidos() != null && item.getContenidos().size() > contentIdx) {

                    Logger.debug(" ---> Modules fragment goToPlayer content = " + item.getContenidos().get(contentIdx));
                    Contenido content = item.getContenidos().get(contentIdx);
                    PlayerDataModel vodMetadata = modulesViewModel.getVodPlayerData(content);
                    if (vodMetadata == null) {
                        Logger.error("Error VoD metadata ");
                    } else {
                        // VoD playback navigates through the NavController found from this
                        // fragment's own view, not through the activity-level navController field.
                        if (!modulesViewModel.isContentFavorite(content)) {
                            ModulesFragmentDirections.ActionModulesFragmentToPlayerActivity action = ModulesFragmentDirections.actionModulesFragmentToPlayerActivity(vodMetadata);
                            Navigation.findNavController(requireView()).navigate(action);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onItemSelected(ModuleModel item, int contentIdx) {
        Logger.debug("item Selected: %d", contentIdx);
        // The type picks the route: promo goes to the promo handler, channel carousels play
        // directly without tracking, and every other type is tracked with the submenu's M and P
        // values (both null when there is no submenu) before handleContentClick runs.
        if (item == null || item.getType() == null) {
            return;
        }
        switch (item.getType()) {
            case "promo": {
                Logger.debug("onclick promo: %d", contentIdx);
                homeViewModel.setModuleName(item.getName());
                // bindArgs must come before handlePromoClick, so the handler acts with the current
                // arguments, module name and index.
                promoActionHandler.bindArgs(moduleArgs, item.getName(), contentIdx);
                promoActionHandler.handlePromoClick(item.getPromos(), contentIdx);
                break;
            }
            case "carrusel_canales": {
                playContent(item, contentIdx);
                break;
            }
            default: {
                String section = moduleArgs.getSubmenu() != null ? moduleArgs.getSubmenu().getM() : null;
                String proposition = moduleArgs.getSubmenu() != null ? moduleArgs.getSubmenu().getP() : null;
                analyticsTracker.trackContentClick(playerViewModel, item, contentIdx, section, proposition, null);
                handleContentClick(item, contentIdx);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The module observer is re-attached only while the view model is still loading, and never
        // on the first resume after onCreate.
        if (modulesViewModel.isLoading() && !skipNextResumeRefresh) {
            modulesLiveData.observe(getViewLifecycleOwner(), modulesObserver);
        }
        skipNextResumeRefresh = false;
        modulesViewModel.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The column width depends on the view width, known only after layout
        view.post(() -> setupRecyclerView(view));
        // The promo handler gets the activity and both view models here; its navController is
        // added in onActivityCreated, which runs after this, so all four are set before any click.
        promoActionHandler.activity = getActivity();
        promoActionHandler.sharedViewModel = homeViewModel;
        promoActionHandler.partnerViewModel = playerViewModel;
    }

    @Override
    public void onContentAction(RequestTabItemData tabItem) {
        if (tabItem != null) {
            // A null tab item is ignored.
            tabModuleViewModel.requestCarousel(tabItem);
        }
    }

    @Override
    public void onMoreClick(Enlace data) {
        Logger.debug("Enlace clicked: %s", data.getId());
        // Each click adds a new observer on that id's submenu LiveData, and openSubmenu runs for
        // every value it emits while the view lives.
        modulesViewModel.getSubmenuLiveData(data.getId()).observe(getViewLifecycleOwner(), submenu -> openSubmenu(data, submenu));
    }

    public void updateBackCallback() {
        // This only ever enables the callback. onCreate enables it only when the view model is not
        // yet loaded, so once this runs after loading, back handling is active in both cases.
        if (modulesViewModel != null && modulesViewModel.isLoaded() && backPressedCallback != null) {
            backPressedCallback.setEnabled(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The NavController is found on the activity's nav host, so navController stays null until
        // here; every navigation through the field depends on this having run.
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
        promoActionHandler.navController = navController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before viewModelFactory is used by the ViewModelProvider calls
        // below.
        AndroidSupportInjection.inject(this);

        skipNextResumeRefresh = true;
        // A failure to reset the menu cache is logged and does not stop creation.
        try {
            HomeActivity.resetMenuCache();
        } catch (Exception e) {
            Logger.error(e);
        }

        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // modulesViewModel and playerViewModel are scoped to this fragment, while homeViewModel is
        // shared with the activity and its other fragments.
        modulesViewModel = new ViewModelProvider(this, viewModelFactory).get(ModulesViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        playerViewModel = new ViewModelProvider(this, viewModelFactory).get(PartnerLinksViewModel.class);

        moduleArgs = ModulesFragmentArgs.fromBundle(requireArguments());
        // A submenu wins when the arguments carry both a submenu and aura data; with neither, no
        // source is chosen.
        if (moduleArgs.getSubmenu() != null) {
            modulesViewModel.selectSubmenu(moduleArgs.getSubmenu());
        } else if (moduleArgs.getAuraData() != null) {
            modulesViewModel.setAuraData(moduleArgs.getAuraData());
        }
        isFromHome = moduleArgs.isFromHome();
        modulesViewModel.setLoaded(moduleArgs.isLoaded());
        backPressedCallback.setEnabled(!modulesViewModel.isLoaded());
    }

    /**
     * Width of each of {@code cellWidthDp} columns across the view, less 8dp of spacing per column.
     */
    @Override
    public int calculateColumns(double cellWidthDp) {
        // Calculate the total horizontal padding in pixels
        float density = getResources().getDisplayMetrics().density;
        // Example: cellWidthDp 120.5 and density 2 give a padding of (int)(8*120*2+0.5)=1920,
        // since the width is truncated to 120 first; with viewWidth 2160, the available width is
        // 240 and 240/120.5 truncates to 1.
        int paddingStartPx = (int) (8 * (int) cellWidthDp * density + 0.5f);
        int availableWidth = viewWidth - paddingStartPx;
        return (int) (availableWidth / cellWidthDp);
    }

    private void navigateBack() {
        // Not coming from home means going back to home; coming from home means a plain
        // navigateUp.
        if (!isFromHome) {
            // popBackStack returns false when homeFragment is not in the back stack; in that case,
            // home is opened fresh with the whole nav_graph popped, so no earlier screens remain.
            if (!navController.popBackStack(R.id.homeFragment, false)) {
                NavOptions navOptions = new NavOptions.Builder()
                        .setPopUpTo(R.id.nav_graph, true)
                        .build();
                navController.navigate(R.id.homeFragment, null, navOptions);
            }
        } else {
            navController.navigateUp();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ModulesFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The shared fragment type is set to MODULES here; playContent later passes it to
        // navigateToPlayer.
        homeViewModel.setFragmentType(HomeViewModel.FragmentType.MODULES);
        binding.topBar.setTopMenuClickListener(this);

        // A single listener handles both scroll and item-touch events, forwarding the scroll state
        // and the vertical delta to the top bar.
        SwipeTouchListener listener = new SwipeTouchListener(new SwipeTouchListener.SwipeListener() {
            @Override
            public void onStateChanged(RecyclerView recyclerView, int newState) {
                binding.topBar.onScrollIdle(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                binding.topBar.onScrolled(dy);
            }
        });
        binding.recyclerView.addOnScrollListener(listener);
        binding.recyclerView.addOnItemTouchListener(listener);
        binding.recyclerView.setItemAnimator(null);
        binding.swipeRefresh.setProgressViewOffset(false, 100, 200);
        binding.swipeRefresh.setOnRefreshListener(this::reloadOnRefresh);
        // Observation starts only after the binding exists, because every observer callback writes
        // into the binding.
        observeViewModels();

        return binding.getRoot();
    }

    @Override
    public void onTrack(TabItem tab) {
        Submenu submenu = moduleArgs.getSubmenu();
        if (submenu != null) {
            // The tab is labelled with the submenu's M value and tagged with its P value; without
            // a submenu, nothing is tracked.
            tab.setLabel(submenu.getM());
            tab.setTag(moduleArgs.getSubmenu().getP());
            analyticsTracker.trackTab(tab);
        }
    }

    @Override
    public void onTopBarMenuClicked(TopBarMenu.MenuIcon iconId) {
        // Only the left icon is handled, and it behaves like the back button.
        if (iconId == TopBarMenu.MenuIcon.LEFT_ICON) {
            navigateBack();
        }
    }

    private void onModulesLoaded(List<ModuleModel> result) {
        // Any result cancels a pending loading display and stops the swipe-refresh indicator, even
        // when the result is empty.
        refreshHandler.removeCallbacks(refreshRunnable);
        binding.swipeRefresh.setRefreshing(false);
        if (result == null || result.isEmpty()) {
            Logger.info("Result modules: No modules retrieved");
            refreshHandler.postDelayed(refreshRunnable, 1000L); // Show the loading state if nothing arrives within a second
            return;
        }
        Logger.info("Result modules: %d", result.size());
        // A non-empty result passes false, which for the recordings screen hides the empty
        // container and shows the list.
        setLoadingVisibility(false);
        modulesAdapter.setModules(result);
    }

    private int resolveTopBarIcon(String id) {
        // A null id always gets the home icon.
        if (id == null) {
            return R.drawable.ic_top_bar_home;
        }
        int icon;
        Logger.debug("ID: %s", id);
        switch (id) {
            // These ids always get the back icon; any other id gets back when the screen was
            // opened from home, and home otherwise.
            case "TV-CANALES":
            case "TV-EPG":
            case "TV-REC":
            case "TV-U7D":
            case "TV-AJUSTES":
            case "TV-AYUDA":
            case "TV-DOWNL":
            case "TV-NOTIF":
            case "TV-CUENTA":
                icon = R.drawable.ic_top_bar_back;
                break;
            default:
                icon = isFromHome ? R.drawable.ic_top_bar_back : R.drawable.ic_top_bar_home;
                break;
        }
        return icon;
    }

    /**
     * Created when the fragment is constructed, so it posts to that thread's looper;
     * refreshRunnable is the single instance that onModulesLoaded both posts and removes.
     */
    final Handler refreshHandler = new Handler();
    final Runnable refreshRunnable = this::showLoading;

    // Initiates the loading state
    private void showLoading() {
        setLoadingVisibility(true);
    }

    private void reloadOnRefresh() {
        // Only a remote source reloads. For any other source nothing happens here, so the swipe
        // indicator stays on until onModulesLoaded next runs.
        switch (modulesViewModel.source) {
            case REMOTE:
                setLoadingVisibility(false);
                // The observer is detached before the submenu is requested again;
                // handleScreenResponse re-attaches it once the view state reports completion.
                modulesLiveData.removeObserver(modulesObserver);
                modulesViewModel.showSubmenu(moduleArgs.getSubmenu());
                break;
            default:
                break;
        }
    }

    private void observeViewModels() {
        modulesViewModel.getSubmenu().observe(getViewLifecycleOwner(), this::onSubmenuChanged);
        modulesViewModel.auraData.observe(getViewLifecycleOwner(), this::onModulesHeaderLoaded);
        playerViewModel.getState().observe(getViewLifecycleOwner(), this::handleUiEvent);
    }

    private void onSubmenuChanged(Submenu submenu) {
        loadSubmenuView(submenu);
    }

    private void openSubmenu(Enlace enlace, Submenu submenu) {
        if (submenu != null) {
            // Collection menus open CollectionFragment with backToModule set; any other submenu
            // goes through navigateToSubmenu.
            if (AppUtils.isCollectionMenu(submenu)) {
                ModulesFragmentDirections.ActionModulesFragmentToCollectionFragment action = ModulesFragmentDirections.actionModulesFragmentToCollectionFragment();
                action.setSubmenu(submenu);
                action.setBackToModule(true);

                // Pixel click on CK_MORE
                tracker.setTypeCode(13)
                        .setPageTitle(PixelConstants.MARKED_TYPE)
                        .setPixelHost(PixelConstants.CK_MORE_EVENT)
                        .setFeatureName(moduleArgs.getSubmenu() != null ? moduleArgs.getSubmenu().getM() : null)
                        .setSourceName(moduleArgs.getSubmenu() != null ? moduleArgs.getSubmenu().getP() : null)
                        .setProductName(submenu.getId())
                        .build();
                // Both pixels reuse the same builder: the click event before navigating carries
                // the current submenu's M and P values plus the target id, and the view event
                // after it carries the target's M and P values, with the product name reset to
                // null.
                navController.navigate(action);

                // Pixel view event
                tracker.setTypeCode(13)
                        .setPageTitle(PixelConstants.MARKED_TYPE)
                        .setPixelHost(PixelConstants.VIEW_TYPE)
                        .setFeatureName(submenu.getM())
                        .setSourceName(submenu.getP())
                        .setProductName(null)
                        .build();
            } else {
                // Navigate to Submenu
                FragmentNavigator.navigateToSubmenu(navController, submenu, true, homeViewModel.getFragmentType());
            }
        } else {
            // A null submenu shows a long toast ending with the link id, and logs that id.
            Toast.makeText(getContext(), getString(R.string.submenu_not_found) + enlace.getId(), Toast.LENGTH_LONG).show();
            Logger.error("!!!Submenu not found: %s", enlace.getId());
        }
    }

    private void onModulesHeaderLoaded(AuraDataForModules auraData) {
        if (auraData == null) {
            return;
        }
        binding.topBar.setTitle(auraData.getTitle());
        // The aura header has no submenu id, so the icon is resolved through the default branch.
        binding.topBar.setLeftIcon(resolveTopBarIcon(""), R.string.acc_back);
        // Pull-to-refresh is turned off for aura data; only the submenu path enables it.
        binding.swipeRefresh.setEnabled(false);
        // Unlike the submenu path, the aura path observes the module list immediately.
        modulesObserver = modulesFromRemote -> onModulesLoaded(modulesFromRemote);
        modulesLiveData = modulesViewModel.getModuleList();
        modulesLiveData.observe(getViewLifecycleOwner(), modulesObserver);
    }

    private void loadSubmenuView(Submenu submenu) {
        if (submenu == null) {
            return;
        }
        binding.topBar.setTitle(submenu.getNombre());
        binding.topBar.setLeftIcon(resolveTopBarIcon(submenu.getId()), R.string.acc_back);
        binding.swipeRefresh.setEnabled(true);

        // getId must not be null, because equals is called on it; only the recordings id switches
        // the empty-state texts.
        boolean isRecordings = submenu.getId().equals("TV-REC");
        // The tag is read back by setLoadingVisibility to decide whether the empty container can
        // appear.
        binding.emptyContainer.setTag(isRecordings); // Remember state
        String title = getString(isRecordings ? R.string.recordings_no_results_title : R.string.module_no_results_title);
        String message = getString(isRecordings ? R.string.recordings_no_results_message : R.string.module_no_results_message);
        binding.emptyTitle.setText(title);
        binding.emptyMessage.setText(message);

        modulesViewModel.getLiveStatus().observe(getViewLifecycleOwner(), placeholders -> applyPairUpdate(placeholders));
        // Set modules from tab/submenu
        modulesObserver = modulesFromRemote -> onModulesLoaded(modulesFromRemote);
        // The list is stored but not observed here; handleScreenResponse attaches the observer
        // once modules are complete.
        modulesLiveData = modulesViewModel.getModulesLive(submenu.getId());
        modulesViewModel.getViewState().observe(getViewLifecycleOwner(), this::handleScreenResponse);

        // Pixel track submenu
        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.VIEW_TYPE)
                .setFeatureName(submenu.getM())
                .setSourceName(submenu.getP())
                .build();
    }
    private void setLoadingVisibility(boolean isLoading) {
        // Defaults to false when the tag is missing or not a Boolean, as on the aura path, which
        // never sets it.
        boolean isEmptyMode = false;
        try {
            isEmptyMode = (Boolean)binding.emptyContainer.getTag();
        } catch (Exception ignored) {}
        // Only in empty mode does loading swap the list for the empty container; otherwise the
        // list is always shown and the container hidden.
        if (isEmptyMode) {
            binding.recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
            binding.emptyContainer.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyContainer.setVisibility(View.GONE);
        }
    }

    private void handleScreenResponse(Enum status) {
        // On completion, the observer is attached first and refresh is called after it.
        if (ContentUseCase.ResponseState.RESPONSE_MODULES_COMPLETED.equals(status)) {
            modulesLiveData.observe(getViewLifecycleOwner(), modulesObserver);
            modulesViewModel.refresh();
        }
    }

    private void handleUiEvent(PartnerState state) {
        // Idle states are skipped; any other state is handed to NavigationHelper, and the view
        // model's state is then reset.
        if (state instanceof PartnerState.Idle) return;
        NavigationHelper.handleState(requireActivity(), getChildFragmentManager(), state);
        playerViewModel.resetState();
    }

    private void setupRecyclerView(View view) {
        // The width is read in the callback posted from onViewCreated, after layout, so it holds
        // the real pixel width.
        viewWidth = view.getWidth();
        modulesAdapter.setListener(this);
        // The adapter gets this fragment as click listener and the modules view model as lifecycle
        // owner before it is attached to the list.
        modulesAdapter.setLifecycleOwner(modulesViewModel);
        binding.recyclerView.setAdapter(modulesAdapter);
    }

    private void applyPairUpdate(Pair placeholders) {
        modulesAdapter.setPlaceholders(placeholders);
    }
}
