/*
 * Runs the home screen: an auto-advancing promo carousel, a list of content modules,
 * pull-to-refresh and a MotionLayout header whose progress decides whether refresh and auto-scroll
 * are allowed. Data arrives through LiveData. onCreate raises the shared refreshing flag,
 * onCreateView subscribes observers, and the refresh observer resets the screen and reloads the
 * home menu. Once the menu config arrives, the module list is observed and fed to the adapter. One
 * injected Handler carries the auto-scroll runnable, which the lifecycle methods, the motion
 * listener and the pager callback each post or cancel. The motion progress is saved into the
 * catalog view model in onPause and restored when the view is rebuilt.
 */
package com.callarix.android.views.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.catalog.adapter.ContentModuleAdapter;
import app.catalog.adapter.ModuleListAdapter;
import app.content.MapViewModelFactory;
import app.databinding.HomeFragmentBinding;
import app.factory.TabModuleViewModel;
import app.home.PartnerLinksViewModel;
import app.home.PartnerState;
import app.navigation2.FragmentNavigator;
import app.navigation2.PromoActionHandler;
import pixel.AnalyticsTracker;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;
import app.promo.PromoPageTransformer;
import app.query.RequestTabItemData;
import app.swipe.SwipeTouchListener;
import app.tabs.TabItem;
import app.util.AppUtils;
import app.util3.LiveDataUtils;
import app.util.NavigationHelper;

import catalog.viewmodel.CatalogViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.catalogModel.ModuleModel;
import com.callarix.android.models.database.entities.cfgMenuModel.Enlace;
import com.callarix.android.models.database.entities.cfgMenuModel.Modulo;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.promoModel.Promocion;
import com.callarix.android.views.HomeActivity;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import promo.PromoAdapter;
import promo.PromoClickListener;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import logging.Logger;

public class HomeFragment extends Fragment implements ContentModuleAdapter.ContentModuleListener {

    /**
     * Delay in milliseconds before each scheduled carousel advance, used by every postDelayed of
     * autoScrollRunnable.
     */
    private final int autoScrollDelayMs = 6000;
    private NavController navController;
    /**
     * Stamped when a refresh starts; onModulesRefreshed logs the elapsed time since then.
     */
    private long refreshStartTime;
    private CatalogViewModel homeViewModel;
    private HomeViewModel screenViewModel;
    private PartnerLinksViewModel modulesViewModel;
    /**
     * Fetched in onCreate but only observed once onModuleListLoaded receives a non-null menu
     * config.
     */
    private LiveData<List<ModuleModel>> modulesLiveData;
    private Observer<List<ModuleModel>> modulesObserver;
    /**
     * Set true on each promo load; the first onPageScrolled after that labels the dot indicator's
     * images and clears it.
     */
    private boolean firstPageLoad = true;
    /**
     * Width of the fragment's root view, captured after layout; it stays 0 until captureWidth
     * runs.
     */
    private int containerWidth;
    private HomeFragmentBinding binding;
    /**
     * Kept so setupPagerCallback can unregister the previous callback before adding a new one on
     * each promo load.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;


    /**
     * Package-private so HomeFragmentSetters can assign them; AndroidSupportInjection.inject in
     * onCreate must run before any of them is used.
     */
    DrawableTransitionOptions transitionOptions;
    MapViewModelFactory viewModelFactory;
    PromoActionHandler promoActionHandler;
    PixelTracker.PixelTrackerBuilder tracker;
    TabModuleViewModel tabModuleViewModel;
    Handler handler;
    ModuleListAdapter modulesAdapter;
    PromoAdapter promoAdapter;
    AnalyticsTracker analyticsTracker;

    /**
     * True from a refresh request until the next onPause. While it is set, a modules update also moves
     * the motion layout back toward its start.
     */
    boolean refreshPending;

    private void setupMotionListener() {
        binding.motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                // Near the start the header snaps fully open and the carousel is rescheduled. For
                // example, a drag reaching 0.15 snaps to 0 and re-enables pull-to-refresh, while
                // 0.3 disables refresh and cancels auto-scroll.
                if (progress <= 0.2f) {
                    binding.swipeRefresh.setEnabled(true);
                    binding.motionLayout.setProgress(0);
                    handler.postDelayed(autoScrollRunnable, autoScrollDelayMs);
                } else {
                    binding.swipeRefresh.setEnabled(false);
                    handler.removeCallbacks(autoScrollRunnable);
                }
            }

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int startId, boolean fromStart, float progress) {
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int startId) {

            }
        });

        // Restores the transition state saved in onPause; getArgs() is null until then. The threshold
        // here is 0.5, not the 0.2 used by the listener above.
        if (homeViewModel.getArgs() != null) {
            Logger.debug(" transition state %s", homeViewModel.getArgs().toString());
            float progress = homeViewModel.getArgs().getFloat("motion.progress");
            Logger.debug("---> motion.progress %f", progress);
            if (progress <= 0.5f) {
                binding.swipeRefresh.setEnabled(true);
                binding.motionLayout.transitionToStart();
            } else {
                binding.swipeRefresh.setEnabled(false);
                binding.motionLayout.transitionToEnd();
            }
        }
    }

    /**
     * Advances the carousel one page and does not repost itself. The next advance is scheduled by
     * onPageSelected after the page changes. With 3 promos on page 2, nextItem is 3, so the pager
     * wraps to page 0 and the adapter's cycle is reset. While the refresh spinner shows, it
     * returns without changing page, so nothing reschedules it until another post.
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int nextItem = binding.pager.getCurrentItem() + 1;
            if (binding.swipeRefresh.isRefreshing()) return;
            if (nextItem >= promoAdapter.getCount()) {
                binding.pager.setCurrentItem(0);
                binding.pager.refreshDrawableState();
                promoAdapter.resetCycle();
            } else {
                binding.pager.setCurrentItem(nextItem);
            }
        }
    };

    /**
     * Tracks the click with both modules, then opens the parent module's content at the given
     * position.
     */
    @Override
    public void onContentClick(ModuleModel parentModule, ModuleModel selectedModule, int position) {
        analyticsTracker.trackContentClick(modulesViewModel, parentModule, position, PixelConstants.HOME_SECTION, PixelConstants.HOME_PAGE, selectedModule);
        openContent(parentModule, position);
    }

    /**
     * Overwrites the passed item's label and tag with the home section and page before it is
     * tracked.
     */
    @Override
    public void onTrack(TabItem tabItem) {
        tabItem.setLabel(PixelConstants.HOME_SECTION);
        tabItem.setTag(PixelConstants.HOME_PAGE);
        analyticsTracker.trackTab(tabItem);
    }

    @Override
    public void onItemSelected(ModuleModel module, int position) {
        Logger.debug("HomeFragment item Selected: %d", position);
        // Modules with no type are ignored. "promo" goes to the promo handler, and channel
        // carousels go to playContent, where any exception is logged and swallowed. Every other
        // type is tracked and then opened.
        if (module == null || module.getType() == null) return;
        switch (module.getType()) {
            case "promo":
                Logger.debug("onclick promo: %d", position);
                promoActionHandler.handlePromoClick(module.getPromos(), position);
                break;
            case "carrusel_canales":
                try {
                    playContent(module, position);
                } catch (Exception e) {
                    Logger.exception(e);
                }
                break;
            default:
                analyticsTracker.trackContentClick(modulesViewModel, module, position, PixelConstants.HOME_SECTION, PixelConstants.HOME_PAGE, null);
                openContent(module, position);
                break;
        }
    }

    /**
     * Does nothing when the module has no content list or the item is not internal. Internal items
     * play directly if the module has a player or the item is fan content; otherwise they open the
     * detail list.
     */
    private void openContent(ModuleModel module, int index) {
        if (module.getContenidos() != null) {
            Contenido content = module.getContenidos().get(index);
            boolean internal = modulesViewModel.isInternalContent(module.getContenidos().get(index));
            if (internal) {
                if (module.getHasPlayer() || content.isFanContent()) {
                    playContent(module, index);
                } else {
                    openContentList(module, index);
                }
            }
        }
    }

    /**
     * Paired with onPause, which cancels the auto-scroll this schedules.
     */
    @Override
    public void onResume() {
        Logger.debug("onResume");
        super.onResume();
        homeViewModel.initialize();
        handler.postDelayed(autoScrollRunnable, autoScrollDelayMs);
        homeViewModel.configurePlayer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.debug("onViewCreated");
        // Posted so the width is read after the first layout pass; read synchronously here it
        // would still be 0.
        view.post(() -> captureWidth(view));
        // The promo handler is wired in two places: activity and view models here, navController
        // in onActivityCreated. Promo clicks need both.
        promoActionHandler.activity = getActivity();
        promoActionHandler.sharedViewModel = screenViewModel;
        promoActionHandler.partnerViewModel = modulesViewModel;
    }

    @Override
    public void onContentAction(RequestTabItemData tabItem) {
        // Null tab items are dropped; others go to the tab module view model's carousel request.
        if (tabItem != null) {
            tabModuleViewModel.requestCarousel(tabItem);
        }
    }

    @Override
    public void onMoreClick(Enlace enlace) {
        // Links without an id are ignored. The submenu arrives through an observer registered with
        // getViewLifecycleOwner() and is passed to onSubmenuSelected.
        if (enlace == null || enlace.getId() == null) return;
        Logger.debug("Enlace clicked: %s", enlace.getNombre());
        homeViewModel.getSubmenu(enlace.getId()).observe(getViewLifecycleOwner(), submenu -> onSubmenuSelected(enlace, submenu));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.debug("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // The NavController is looked up in the activity by its nav host id. onSubmenuSelected,
        // openContentList and the promo handler use it, so navigation before this point would find
        // it null.
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
        promoActionHandler.navController = navController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug("---> onCreate");
        super.onCreate(savedInstanceState);
        // Injection must come first: the ViewModelProvider calls below read viewModelFactory.
        // homeViewModel and modulesViewModel are scoped to this fragment.
        AndroidSupportInjection.inject(this);
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(CatalogViewModel.class);
        // Scoped to requireActivity() rather than this fragment, so every caller using requireActivity() as owner gets the
        // same instance.
        screenViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        modulesViewModel = new ViewModelProvider(this, viewModelFactory).get(PartnerLinksViewModel.class);
        // Starting as true makes onRefreshChanged trigger the first data load once onCreateView subscribes
        // its observers.
        screenViewModel.setRefreshing(true);
        modulesObserver = this::onModulesRefreshed;
        modulesLiveData = homeViewModel.getModules(getString(R.string.tag_item_portada));
        Logger.debug("<--- onCreate");
    }

    /**
     * Subtracts a margin of 8 × itemWidth × density pixels from the container width, then divides
     * by itemWidth and truncates. With itemWidth 50, density 2 and a width of 1080, the margin is
     * 800 and the result is (1080 − 800) / 50 = 5.6, so 5. While containerWidth is still 0, the
     * result is zero or negative.
     */
    @Override
    public int calculateColumns(double itemWidth) {
        final float scale = getResources().getDisplayMetrics().density;
        int pixels = 8;
        pixels = (int) (((int) itemWidth * pixels * scale) + 0.5f);
        return (int) ((containerWidth - pixels) / itemWidth);
    }

    private void openContentList(ModuleModel module, int index) {
        // A null bundle means no navigation. Otherwise the content list must be present under
        // key_list_url, or requireNonNull throws. The module name is stored on the activity-scoped
        // model before navigating.
        Bundle bundle = homeViewModel.buildContentBundle(module, index);
        if (bundle != null) {
            ArrayList contents = (ArrayList) bundle.getSerializable(App.appContext.getString(R.string.key_list_url));
            int id = bundle.getInt(App.appContext.getString(R.string.content_id));
            Objects.requireNonNull(contents);
            HomeFragmentDirections.ActionLoadDetailFragment action = HomeFragmentDirections.toLoadDetailFragment(contents);
            action.setContentId(id);
            screenViewModel.setModuleName(module.getName());
            navController.navigate(action);
        }
    }

    /**
     * Both branches return quietly when the index is past the end of their list or when no player
     * metadata is built. Only "carrusel_canales" reads channels; every other type reads the
     * content list. Navigation here goes through the view's NavController, not the navController
     * field.
     */
    private void playContent(ModuleModel module, int index) {
        if (module == null || module.getType() == null) return;
        switch (module.getType()) {
            default:
                if (module.getContenidos() == null || module.getContenidos().size() <= index) {
                    return;
                }
                Contenido content = module.getContenidos().get(index);
                PlayerDataModel metadata = homeViewModel.getVodPlayerData(content);
                if (metadata == null) {
                    Logger.error("Error VoD metadata ");
                    return;
                }
                boolean ok = homeViewModel.isContentAllowed(content);
                if (!ok) {
                    HomeFragmentDirections.ActionHomeFragmentToPlayerActivity action = HomeFragmentDirections.toPlayerActivity(metadata);
                    Navigation.findNavController(requireView()).navigate(action);
                }
                break;
            case "carrusel_canales":
                if (module.getChannels() == null || module.getChannels().size() <= index) {
                    return;
                }
                ChannelModel channel = module.getChannels().get(index);
                PlayerDataModel liveMetadata = homeViewModel.getChannelPlayerData(channel);
                if (liveMetadata == null) {
                    Logger.error("Error live metadata ");
                    return;
                }
                boolean allowed = homeViewModel.isChannelAllowed(channel);
                if (!allowed) {
                    HomeFragmentDirections.ActionHomeFragmentToPlayerActivity action = HomeFragmentDirections.toPlayerActivity(liveMetadata);
                    Navigation.findNavController(requireView()).navigate(action);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("--->onCreateView");
        // The order matters from here on: binding, adapters and listeners are all set up before
        // setupMotionListener and subscribeObservers, whose callbacks touch the binding and both
        // adapters.
        binding = HomeFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Written to the activity-scoped model; onSubmenuSelected reads it back to pass to
        // FragmentNavigator.
        screenViewModel.setFragmentType(HomeViewModel.FragmentType.HOME);
        // Keeps one promo page on each side of the current one laid out.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setPageTransformer(new PromoPageTransformer());
        promoAdapter = new PromoAdapter(new PromoClickListener() {

                    @Override
                    public void onPromoClick(List<Promocion> promocions, int index) {
                        promoActionHandler.handlePromoClick(promocions, index);
                    }

                    @Override
                    public void onPromoImageRequested(Promocion promo, ImageView imageBackground, ImageView imageForeground) {
                        loadPromoImage(promo, imageBackground, imageForeground);
                    }
                }
        );
        binding.pager.setAdapter(promoAdapter);
        modulesAdapter.setListener(this);
        modulesAdapter.setLifecycleOwner(homeViewModel);
        binding.recycler.setAdapter(modulesAdapter);
        // With no item animator, setModules updates redraw rows without change animations.
        binding.recycler.setItemAnimator(null);
        // Forwards scroll state and vertical delta to the top bar menu. It is registered as both a
        // scroll listener and an item touch listener.
        SwipeTouchListener swipetouchListener = new SwipeTouchListener(new SwipeTouchListener.SwipeListener() {
            @Override
            public void onStateChanged(RecyclerView recyclerView, int state) {
                binding.topBarMenu.onScrollIdle(recyclerView, state);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                binding.topBarMenu.onScrolled(dy);
            }
        });
        binding.recycler.addOnScrollListener(swipetouchListener);
        binding.recycler.addOnItemTouchListener(swipetouchListener);
        // The refresh spinner starts 100 px and rests 200 px from the top, unscaled.
        binding.swipeRefresh.setProgressViewOffset(false, 100, 200);
        binding.swipeRefresh.setOnRefreshListener(this::onRefreshRequested);
        binding.pager.setOnTouchListener(this::handlePagerTouch);
        setupMotionListener();
        subscribeObservers();
        return binding.getRoot();
    }

    /**
     * Walks the tree depth first and gives every ImageView the acc_empty description; null is a
     * no-op. Only the dot indicator is passed, once per promo load.
     */
    private void setAccessibilityDescriptions(View view) {
        if (view != null) {
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View child = ((ViewGroup) view).getChildAt(i);
                    setAccessibilityDescriptions(child);
                }
            }
            if (view instanceof ImageView) {
                view.setContentDescription(getResources().getString(R.string.acc_empty));
            }
        }
    }

    /**
     * Pull-to-refresh path. It does the same work as onRefreshChanged, except that the shared
     * refreshing flag is not touched here.
     */
    private void onRefreshRequested() {
        refreshPending = true;
        resetScreen();
        refreshStartTime = System.currentTimeMillis();
        homeViewModel.refreshHomeMenu();
    }

    /**
     * Disables pull-to-refresh while a finger moves across the pager, so a horizontal swipe is not
     * taken as a pull, and re-enables it on up or cancel. Returning false lets the pager still
     * handle the event.
     */
    private boolean handlePagerTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                binding.swipeRefresh.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                binding.swipeRefresh.setEnabled(false);
                break;
        }
        return false;
    }

    private void onSubmenuSelected(Enlace enlace, Submenu submenu) {
        if (submenu != null) {
            // Collection menus fire two pixels around the navigation: a click pixel before and a
            // view pixel after. Because both use the same builder, the second chain sets every
            // field again, including a null product name. Other menus go through
            // FragmentNavigator. A null submenu only shows a toast with the link id appended and
            // logs it.
            if (AppUtils.isCollectionMenu(submenu)) {
                HomeFragmentDirections.ActionHomeFragmentToCollectionFragment action = HomeFragmentDirections.toCollectionFragment();
                action.setSubmenu(submenu);
                tracker.setTypeCode(13)
                        .setPageTitle(PixelConstants.MARKED_TYPE)
                        .setPixelHost(PixelConstants.CK_MORE_EVENT)
                        .setFeatureName(PixelConstants.HOME_SECTION)
                        .setSourceName(PixelConstants.HOME_PAGE)
                        .setProductName(submenu.getId())
                        .build();
                navController.navigate(action);
                tracker.setTypeCode(13)
                        .setPageTitle(PixelConstants.MARKED_TYPE)
                        .setPixelHost(PixelConstants.VIEW_TYPE)
                        .setFeatureName(submenu.getM())
                        .setSourceName(submenu.getP())
                        .setProductName(null)
                        .build();
            } else {
                FragmentNavigator.navigateToSubmenu(navController, submenu, false, screenViewModel.getFragmentType());
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.submenu_not_found) + enlace.getId(), Toast.LENGTH_LONG).show();
            Logger.error("!!!Submenu not found: %s", enlace.getId());
        }
    }

    @Override
    public void onPause() {
        Logger.debug("onPause");
        super.onPause();
        // Cancels auto-scroll and saves the header's transition state for setupMotionListener to
        // restore. Clearing refreshPending stops later module updates from moving the header.
        handler.removeCallbacks(autoScrollRunnable);
        homeViewModel.resumePlayer();
        Bundle state = binding.motionLayout.getTransitionState();
        Logger.debug("transition state %s", state.toString());
        homeViewModel.setArgs(state);
        refreshPending = false;
    }

    private void captureWidth(View view) {
        containerWidth = view.getWidth();
    }

    /**
     * The pair is handed as-is to the adapter as placeholders; only its first element is logged.
     */
    private void showPotentialModules(Pair potentialModules) {
        modulesAdapter.setPlaceholders(potentialModules);
        Logger.debug("Potential Modules: %d", potentialModules.first);
    }

    /**
     * Only true triggers work, and the flag is set back to false straight away. That false value
     * reaches this observer as well and does nothing, so each true yields exactly one refresh.
     */
    private void onRefreshChanged(Boolean refreshing) {
        Logger.info("refresh  %b", refreshing);
        if (refreshing) {
            refreshPending = true;
            refreshStartTime = System.currentTimeMillis();
            screenViewModel.setRefreshing(false);
            resetScreen();
            homeViewModel.refreshHomeMenu();
        }
    }

    private void onModuleListLoaded(List<Modulo> uiConfig) {
        // A null config is ignored. Each non-null one subscribes the same modulesObserver to the
        // module list with the view lifecycle.
        if (uiConfig != null) {
            Logger.info("Num modulos: %d", uiConfig.size());
            modulesLiveData.observe(getViewLifecycleOwner(), modulesObserver);
        }
    }

    private void handleResultState(final PartnerState partnerState) {
        // Any non-idle state is handed to NavigationHelper, then the view model is asked to reset
        // its state.
        boolean isIdle = partnerState instanceof PartnerState.Idle;
        if (!isIdle) {
            NavigationHelper.handleState(requireActivity(), getChildFragmentManager(), partnerState);
            modulesViewModel.resetState();
        }
    }

    private void onPromotionsLoaded(List<Promocion> promotions) {
        // Only a non-empty list replaces the promos and rebuilds the pager callback; an empty or
        // null list is logged and the current promos stay.
        if (promotions != null && promotions.size() > 0) {
            Logger.debug("Result promos: size: %d", promotions.size());
            firstPageLoad = true;
            promoAdapter.setPromos(promotions);
            setupPagerCallback();
        } else {
            Logger.error("!!! Promocions is null || size is 0");
        }
    }

    private void setupPagerCallback() {
        binding.dotsIndicator.setViewPager2(binding.pager);
        binding.dotsIndicator.setVisibility(View.VISIBLE);
        // Without unregistering, each promo load would stack another callback, and each page
        // change would post the runnable once per callback.
        if (pageChangeCallback != null) binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Refresh is allowed only while the pager is idle and, through setRefreshEnabled,
                // only while the header is fully open.
                setRefreshEnabled(state == ViewPager2.SCROLL_STATE_IDLE);
                // Idle schedules the next advance and dragging cancels it; settling does neither.
                switch (state) {
                    case ViewPager2.SCROLL_STATE_IDLE:
                        handler.postDelayed(autoScrollRunnable, autoScrollDelayMs);
                        break;
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        handler.removeCallbacks(autoScrollRunnable);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (firstPageLoad) {
                    setAccessibilityDescriptions(binding.dotsIndicator);
                    firstPageLoad = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Cancelling before posting gives a full delay after every page change, manual or
                // automatic. This is what keeps the auto-scroll chain going.
                handler.removeCallbacks(autoScrollRunnable);
                handler.postDelayed(autoScrollRunnable, autoScrollDelayMs);
            }

            private void setRefreshEnabled(boolean enabled) {
                // An exact compare with 0: any partly collapsed header leaves the refresh state
                // unchanged.
                if (binding.motionLayout.getProgress() == 0) {
                    binding.swipeRefresh.setEnabled(enabled);
                }
            }
        };
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
    }


    private void loadPromoImage(Promocion promocion, ImageView imageBackground, ImageView imageForeground) {
        // The background fanart loads first. The overlay starts only once the background is ready,
        // and on failure the overlay is hidden. Both paths show the dots. Returning false lets
        // Glide go on updating the target as usual.
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageBackground).load(promocion.getImgFanart());
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.dotsIndicator.setVisibility(View.VISIBLE);
                imageForeground.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadOverlayImage(promocion, imageForeground);
                binding.dotsIndicator.setVisibility(View.VISIBLE);
                return false;
            }
        }).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(transitionOptions).into(imageBackground);
    }

    private void loadOverlayImage(Promocion promocion, ImageView imageForeground) {
        // Made visible before loading, since a failed background load earlier may have hidden it.
        imageForeground.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> imageForegroundRequest = Glide.with(imageForeground).load(promocion.getImgOver()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        imageForegroundRequest.transition(transitionOptions).into(imageForeground);
    }

    private void resetScreen() {
        Logger.debug("---> resetScreen()");
        // Placeholders come from the next status value only. The rest returns the screen to its
        // start: motion at 0, pager on page 0, list at the top, refresh enabled. getActivity() must return
        // a HomeActivity or the cast throws.
        LiveDataUtils.observeOnce(homeViewModel.getStatusStream(), this::showPotentialModules);
        homeViewModel.stopLoading();
        binding.motionLayout.setProgress(0);
        // Animated. If the pager was on another page, onPageSelected fires and reschedules
        // auto-scroll.
        binding.pager.setCurrentItem(0, true);
        binding.dotsIndicator.clearAnimation();
        binding.recycler.scrollToPosition(0);
        binding.swipeRefresh.setEnabled(true);
        binding.topBarMenu.show(true);
        ((HomeActivity) getActivity()).updateAuraButtonAlpha();
        Logger.debug("<--- resetScreen()");
    }

    private void onModulesRefreshed(List<ModuleModel> modulesList) {
        // Null or empty results are ignored, so the current list is not cleared.
        if (modulesList == null || modulesList.isEmpty()) return;

        Logger.info("Result Modules Size list module: %d", modulesList.size());
        Logger.info("Refresh time: %d", (System.currentTimeMillis() - refreshStartTime));
        modulesAdapter.setModules(modulesList);
        binding.swipeRefresh.setRefreshing(false);

        // While a refresh is pending, each update moves the header. Below 0.2 it returns to the
        // start and the list scrolls to the top. Between 0.2 and 1 it is nudged: 0.5 becomes
        // 0.501, which fires onTransitionChange above 0.2, so refresh stays disabled and
        // auto-scroll stays cancelled. At exactly 1 nothing changes.
        if (refreshPending) {
            if (binding.motionLayout.getProgress() < 0.2f) {
                binding.motionLayout.transitionToStart();
                binding.recycler.getLayoutManager().scrollToPosition(0);
            } else if (binding.motionLayout.getProgress() < 1) {
                binding.motionLayout.setProgress(binding.motionLayout.getProgress() + 0.001f);
            }
        }
    }

    private void subscribeObservers() {
        Logger.debug("subscribeObservers");

        // Every observer uses the view lifecycle, so all of them are dropped when the view is
        // destroyed and added again by the next onCreateView.
        screenViewModel.getRefreshingLiveData().observe(getViewLifecycleOwner(), this::onRefreshChanged);
        observeModules();
        observePromotions();
        modulesViewModel.getState().observe(getViewLifecycleOwner(), this::handleResultState);


    }

    private void observeModules() {
        homeViewModel.getMenuModules().observe(getViewLifecycleOwner(), this::onModuleListLoaded);
    }

    private void observePromotions() {
        // Uses the same portada tag that onCreate passes for the module list.
        homeViewModel.getPromotions(getString(R.string.tag_item_portada)).observe(getViewLifecycleOwner(), this::onPromotionsLoaded);
    }

}
