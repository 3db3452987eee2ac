/*
 * Hosts the main screen. It has a main nav host for content, an overlay nav host above it for
 * menu, search and aura, and a toolbar with menu, search, aura, avatar and top-bar buttons.
 * Toolbar taps pass checkAccess and then runAfterAccessCheck, which either sends the action code
 * to the splash or runs it through dispatchAction; performNavAction replays the same codes as
 * clicks. Overlays open and close from the current and old states of the static menuViewModel,
 * which the static helpers share, so onCreate must have run before those helpers are called.
 * LiveData from homeViewModel and the superclass drives deeplinks, login, profile PINs, downloads
 * and init data.
 */
package com.callarix.android.views;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.callarix.android.BaseActivity;
import com.callarix.android.models.database.entities.cfgMenuModel.Item;
import com.callarix.android.models.database.entities.cfgMenuModel.Menu;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.profilesModel.SelectedProfileAvatar;
import com.callarix.android.models.domain.TheDetail;
import com.callarix.android.views.StateViewModel.ScreenState;
import com.callarix.android.views.collection.CollectionFragment;
import com.callarix.android.views.collection.CollectionFragmentDirections;
import com.callarix.android.views.custom.NavBarMenuButton;
import com.callarix.android.views.detail.DetailFragment;
import com.callarix.android.views.home.HomeFragmentDirections;
import com.callarix.android.views.login.views.login.LoginFragment;
import com.callarix.android.views.login.views.loginAfterUnlinked.LoginAfterUnlinkedFragment;
import com.callarix.android.views.modules.ModulesFragment;
import com.callarix.android.views.modules.ModulesFragmentDirections;
import com.callarix.android.views.profiles.views.profileIdentification.ProfilePinFragment;
import com.callarix.android.views.searcher.SearcherFragment;
import com.callarix.android.views.splash.SplashFragment;

import kotlin.Pair;

import app.databinding.HomeActivityBinding;

import app.detail.DetailFragmentDirections;

import app.dialog.ErrorDialogFragment;
import app.dialog.LikeDialogFragment;
import app.dialog.NoVideoDialogFragment;

import app.downloads.DownloadState;
import app.downloads.DownloadsViewModel;

import dagger.android.AndroidInjection;

import es.belbefen.yomvi.R;

import app.content.MapViewModelFactory;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import app.login.HtmlFormatter;
import app.login.LoginMediatorResult;

import app.home.HomeViewModel;
import app.home.TransparentFragmentDirections;

import app.navigation2.FragmentNavigator;

import app.pixel.PixelConstants;
import app.pixel.PixelTracker;

import app.player.media.PlayerUtils;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import app.util.AppUtils;
import app.util.ContentTypeMapper;
import app.util3.LiveDataUtils;

/**
 * HomeActivity of the application, controls the primary UI structure
 */
public class HomeActivity extends BaseActivity implements LikeDialogFragment.OnLikeDialogListener {

    /**
     * Chained builder used to send one pixel event each time an overlay opens or closes; every
     * event sets type 13, a page title, an up or down host key, a feature and a source before
     * build().
     */
    PixelTracker.PixelTrackerBuilder tracker;

    /**
     * Used right after AndroidInjection.inject in onCreate, so it must be set by then; it supplies
     * menus, deeplink events, login codes, detail results and the tablet flag read through
     * isFirstLoad.
     */
    HomeViewModel homeViewModel;

    /**
     * Factory handed to ViewModelProvider so the DownloadsViewModel can be built; it is only read
     * in onCreate.
     */
    MapViewModelFactory viewModelFactory;

    /**
     * Download progress, counts and free space come from here; its lock is acquired in onResume
     * and released in onStop, so the two calls stay paired.
     */
    DownloadsViewModel downloadViewModel;

    /**
     * Package access lets AvatarObserver's runnables reach the avatar header views from outside
     * this class.
     */
    HomeActivityBinding binding;

    /**
     * Set only while the login auth state is being watched after a home-zone change;
     * onUserKeysActivated removes its observers and nulls it on the first emission.
     */
    private LiveData<String> activateKeysLiveData = null;

    /**
     * A second view model from the home package. Here it caches the bottom inset (selected index,
     * -1 meaning unset), holds the flag that openSearch sets and closeOverlays clears
     * (isFirstLoad), the refreshing flag and the current fragment type. It is assigned late in
     * onCreate.
     */
    private com.callarix.android.views.home.HomeViewModel homeState;

    // ============================
    // region NAVIGATION
    // ============================

    /**
     * Controller of the main nav host
     */
    private NavController navController;

    /**
     * Controller of the nav host drawn above the main one (menu, search, aura)
     */
    private NavController aboveNavController;

    /**
     * Listener triggered on destination changes on the above nav host fragment.
     *
     * @param navController The controller
     * @param destination   The new destination
     * @param bundle        Any {@link Bundle} as argument
     */
    private void onSecondaryDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        // A destination change on the overlay host re-runs the startup check, the same as on the
        // main host.
        runStartupCheck();
    }

    // ============================
    // endregion NAVIGATION
    // ============================

    // ============================
    // region LIFECYCLE METHODS
    // ============================

    /**
     * Sets the initial state of the activity to launch
     *
     * @param savedInstanceState used for restore pass arguments to the new instance
     * @see BaseActivity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("onCreate");
        super.onCreate(savedInstanceState);
        // Injection must come before the first homeViewModel call just below. The launch intent's
        // deeplinks are then handed over at once, and onNewIntent repeats this for later intents.
        AndroidInjection.inject(this);
        homeViewModel.manageDeeplinks(getIntent());

        // homeViewModel's first-load flag is set only here in this class, from the tablet check.
        // The next step reads it: tablets follow the user's rotation, and phones are locked to
        // portrait.
        homeViewModel.setFirstLoad(AppUtils.isTablet());

        setRequestedOrientation(homeViewModel.isFirstLoad() ? ActivityInfo.SCREEN_ORIENTATION_FULL_USER : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = HomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The above host draws overlays over the main host. It starts on the transparent fragment,
        // which resetOfflineState and hasPendingAction treat as "no overlay shown".
        navController = Navigation.findNavController(this, R.id.home_activity_nav_host);
        aboveNavController = Navigation.findNavController(this, R.id.home_activity_nav_host_above);
        aboveNavController.navigate(R.id.transparentFragment);

        // Applies the bottom system inset to the nav bar only once
        if (!homeViewModel.isFirstLoad()) {
            // The base padding and shadow height are read before the listener exists. Applying the
            // inset then adds to the original values rather than to an already padded view.
            final int paddingBottom = binding.toolbar.getRoot().getPaddingBottom();
            final int topBarHeight = binding.navBarShadow.getLayoutParams().height;

            // A mutable flag the lambda can capture; once set, later inset dispatches return the
            // insets unchanged, so padding and shadow are adjusted only once per activity.
            final AtomicBoolean isApplied = new AtomicBoolean(false);

            binding.toolbar.getRoot().setOnApplyWindowInsetsListener((v, windowInsets) -> {
                if (!isApplied.get()) {
                    int paddingNav;
                    // -1 means no inset is cached. The first bottom inset is stored in homeState
                    // so a recreated activity reuses it. Example: an inset of 48 with a base
                    // padding of 8 pads the toolbar by 56. homeState must already be assigned when
                    // insets are dispatched, because it is only set later in onCreate.
                    if (homeState.getSelectedIndex() == -1) {
                        paddingNav = windowInsets.getSystemWindowInsetBottom();
                        homeState.setSelectedIndex(paddingNav);
                    } else {
                        paddingNav = homeState.getSelectedIndex();
                    }

                    // The same inset is kept as profile index; updateContentPadding uses it as the
                    // container's bottom padding when the toolbar is hidden.
                    homeViewModel.setProfileIndex(paddingNav);
                    v.setPadding(0, 0, 0, paddingBottom + paddingNav);

                    if (!homeViewModel.isFirstLoad()) {
                        ViewGroup.LayoutParams layoutParams = binding.navBarShadow.getLayoutParams();
                        // The shadow grows to one and a half times its original height, e.g. 20
                        // becomes 30, and the int cast drops any fraction (15 becomes 22).
                        layoutParams.height = (int) (topBarHeight * 1.5f);
                        binding.navBarShadow.setLayoutParams(layoutParams);
                    }
                    isApplied.set(true);
                }
                return windowInsets;
            });
        }

        // menuViewModel is a static field shared with openAura, clearOverlays, restoreOverlay and
        // the other static helpers. Each instance replaces it with the view model scoped to
        // itself.
        menuViewModel = new ViewModelProvider(this).get(StateViewModel.class);
        // Only the downloads view model needs the injected factory; the others use the default
        // provider.
        downloadViewModel = new ViewModelProvider(this, viewModelFactory).get(DownloadsViewModel.class);
        // On phones this asks the user state in the background and dims the aura button; on
        // tablets it hides the button.
        updateAuraButtonAlpha();
        // The button-to-handler mapping here (menu, aura on animationView, search on
        // secondAnimationView) is the one performNavAction relies on when it fakes clicks.
        binding.toolbar.menuButton.setOnClickListener(this::onMenuClick);
        binding.toolbar.animationView.setOnClickListener(this::onAuraButtonClick);
        binding.toolbar.secondAnimationView.setOnClickListener(this::onSearchButtonClick);

        // Handle the state of the menu navigation.
        menuViewModel.getCurrentState().observe(this, this::onOverlayOpened);
        // Opening pushes an overlay on the above host in onOverlayOpened, and closing pops it in
        // onOverlayClosed; the hidden flag switches the main host's visibility while search covers
        // it.
        menuViewModel.getOldState().observe(this, this::onOverlayClosed);
        menuViewModel.getHomeAboveHidden().observe(this, this::onSearchVisibilityChanged);

        // The main menu decides whether the menu button acts as menu or login button, and its item
        // count changes what onMenuClick does.
        homeViewModel.getMenu("MENU-PRINCIPAL").observe(this, this::onMainMenuLoaded);

        homeViewModel.getSubmenuState().observe(this, this::onSubmenuIntent);

        // Listen to play deeplink events
        homeViewModel.getDetailState().observe(this, this::onPlayResult);

        // Setup profile avatar button
        if (homeViewModel.isFirstLoad()) {
            if (binding.toolbar.avatarLayout != null) {
                // The avatar images stay invisible until an avatar arrives; bindProfileAvatar then
                // shows them, or hides the whole layout when the avatar is null.
                binding.toolbar.avatarLayout.headerBinding.firstImage.setVisibility(View.INVISIBLE);
                binding.toolbar.avatarLayout.headerBinding.secondImage.setVisibility(View.INVISIBLE);
                homeViewModel.getSelectedAvatar().observe(this, this::bindProfileAvatar);
            }
        }

        // The count switches the menu button to its downloads badge, and per-file states update
        // its progress.
        homeViewModel.getDownloadCount().observe(this, this::onDownloadCountChanged);

        downloadViewModel.getDownloadListLiveData().observe(this, this::onDownloadProgressChanged);

        // Observe the deeplink events
        homeViewModel.getDeeplinkEvents().observe(this, this::onSplashResult);

        // Observes events from login on unlinked screen
        homeViewModel.getLoginCodeEvents().observe(this, this::onLoginStateRestore);

        // Observes events from profile pin screens
        homeViewModel.getCheckCredentialsState().observe(this, this::onProfilePinChanged);

        // Register destination listeners
        navController.addOnDestinationChangedListener(this::onDestinationChanged);
        // Destination changes on both hosts re-run the startup check; the main listener also sets
        // the status bar colour, toolbar visibility and content padding.
        aboveNavController.addOnDestinationChangedListener(this::onSecondaryDestinationChanged);

        // Shows the no-video popup on media channel errors
        homeViewModel.getMediaChannelError().observe(this, this::onNoVideoErrorChanged);

        // Assigned only here, after the inset listener that reads it was registered. Anything
        // touching homeState needs this line to have run first.
        homeState = new ViewModelProvider(this).get(com.callarix.android.views.home.HomeViewModel.class);

        // initData and startupChecker are not declared in this class and come from the superclass;
        // init data drives the unlinked, 401 and home-zone handling in handleInitData.
        observeInitData();

        // refreshApp comes from BaseActivity; a true value sends the app back to the splash.
        refreshApp.observe(this, this::onLaunchSplash);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents take the same deeplink path as the launch intent in onCreate.
        homeViewModel.manageDeeplinks(intent);
    }

    @Override
    protected void onPause() {
        Logger.d("onPause");
        // Rights are reset before the superclass pause runs, on every pause.
        homeViewModel.resetRights();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Logger.d("onResume");
        super.onResume();
        homeViewModel.clearCastSession();
        // The download lock is held from here until onStop releases it; progress is refreshed
        // because downloads may have moved while paused.
        downloadViewModel.acquireLock();
        updateDownloadProgress();
        // onPlayResult sets this flag when playback started over the splash or unlinked-login
        // screen. On return the main host goes to home once, and the flag is cleared so later
        // resumes don't repeat it.
        if (homeViewModel.getRestoreFlag()) {
            navController.navigate(R.id.homeFragment);
            homeViewModel.setRestoreFlag(false);
        }
    }

    @Override
    protected void onStop() {
        Logger.d("onStop");
        // The cast disconnect and lock release happen before the superclass stop, mirroring
        // onResume.
        homeViewModel.disconnectCast();
        downloadViewModel.releaseLock();
        super.onStop();
    }

    // ============================
    // endregion LIFECYCLE METHODS
    // ============================

    // ============================
    // region VIEW CONFIGURATION
    // ============================

    /**
     * Populates the header action buttons with the items of the given menu
     *
     * @param menu the header menu
     */
    private void populateTopBar(Menu menu) {
        // Nothing changes unless the menu has an id and at least one item. Old buttons are then
        // removed so a repeated emission does not add duplicates.
        if (menu != null && menu.getItemList() != null && !menu.getItemList().isEmpty() && menu.getId() != null) {

            binding.toolbar.avatarLayout.buttonsLayout.removeAllViews();

            for (final Item item : menu.getItemList()) {
                // An item without id ends the method. Buttons already added for earlier items
                // stay, but the layout is not made visible in that pass.
                if (item.getId() == null) {
                    return;
                }

                ImageView actionView = null;
                // Ids are upper-cased, so matching ignores case, and ids other than the four
                // create no button. Each button is tagged with its id so performNavAction can find
                // it with findViewWithTag.
                switch (item.getId().toUpperCase()) {
                    case "TV-REC":
                        actionView = (ImageView) View.inflate(this, R.layout.summary_button, null);
                        actionView.setImageResource(R.drawable.ic_record_tablet);
                        actionView.setContentDescription(getResources().getString(R.string.acc_record));
                        actionView.setTag("TV-REC");
                        actionView.setOnClickListener(v -> this.onRecordItemClick(item, v));
                        break;
                    case "TV-DOWNL":
                        actionView = (ImageView) View.inflate(this, R.layout.summary_button, null);
                        actionView.setImageResource(R.drawable.ic_download_tablet);
                        actionView.setContentDescription(getResources().getString(R.string.acc_downloads));
                        actionView.setTag("TV-DOWNL");
                        actionView.setOnClickListener(v -> this.onDownloadItemClick(item, v));
                        break;
                    case "TV-FAV":
                        actionView = (ImageView) View.inflate(this, R.layout.summary_button, null);
                        actionView.setImageResource(R.drawable.ic_favourites_tablet);
                        actionView.setContentDescription(getResources().getString(R.string.acc_favourite));
                        actionView.setTag("TV-FAV");
                        actionView.setOnClickListener(v -> this.onFavouriteItemClick(item, v));
                        break;
                    case "TV-NOTIF":
                        actionView = (ImageView) View.inflate(this, R.layout.summary_button, null);
                        actionView.setImageResource(R.drawable.ic_alert_tablet);
                        actionView.setContentDescription(getResources().getString(R.string.acc_notifications));
                        actionView.setTag("TV-NOTIF");
                        actionView.setOnClickListener(v -> this.onNotificationItemClick(item, v));
                        break;
                }
                if (actionView != null) {
                    // Every inflated button gets a fresh id, so the ids of buttons from the same
                    // layout don't collide inside buttonsLayout.
                    actionView.setId(View.generateViewId());
                    binding.toolbar.avatarLayout.buttonsLayout.addView(actionView);
                }
            }

            binding.toolbar.avatarLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Action after clicking on the top-bar record button
     *
     * @see #onModulesSelected
     */
    private void onRecordItemClick(final Item item, final View view) {
        // Record, notifications and favourites follow one pattern: connection check, then the
        // submenu for the item id is read once, then runAfterAccessCheck with codes 6, 7 or 8,
        // which may route through the splash.
        if (checkAccess(false)) {
            LiveDataUtils.observeOnce(homeViewModel.getSubmenu(item.getId()), this::onModulesSelected);
        }
    }

    /**
     * Opens the modules screen of the record submenu.
     */
    private void onModulesSelected(Submenu submenu) {
        // Code 6 ends in openModules with this submenu when no splash is required; through the
        // splash only the code is passed on.
        runAfterAccessCheck(6, submenu);
    }

    private void onNotificationItemClick(final Item item, final View view) {
        if (checkAccess(false)) {
            LiveDataUtils.observeOnce(homeViewModel.getSubmenu(item.getId()), this::onItemAction);
        }
    }

    /**
     * Runs the action of the notifications submenu.
     */
    private void onItemAction(Submenu submenu) {
        // dispatchAction treats code 7 like code 0: openSubmenu without root.
        runAfterAccessCheck(7, submenu);
    }

    private void onFavouriteItemClick(final Item item, final View view) {
        if (checkAccess(false)) {
            LiveDataUtils.observeOnce(homeViewModel.getSubmenu(item.getId()), this::onFavouriteSelected);
        }
    }

    /**
     * Opens the favourites submenu.
     */
    private void onFavouriteSelected(Submenu submenu) {
        // Code 8 ends in openSubmenuByType, which picks collection or submenu from the module
        // list.
        runAfterAccessCheck(8, submenu);
    }

    private void onDownloadItemClick(final Item item, final View view) {
        // Downloads skips both checkAccess and the splash check, so the connection test never
        // blocks it; the submenu is opened directly, not as root.
        LiveDataUtils.observeOnce(homeViewModel.getSubmenu(item.getId()), this::onSubmenuClick);
    }

    /**
     * Called after a click on the downloads button of the top-bar.
     *
     * @see HomeActivity#onDownloadItemClick
     */
    private void onSubmenuClick(Submenu submenu) {
        openSubmenu(submenu, false);
    }

    /**
     * Puts the user profile icon in the top nav-bar.
     */
    private void bindProfileAvatar(SelectedProfileAvatar selectedAvatar) {

        if (selectedAvatar != null) {

            // Avatar button stays disabled until the view model answers
            if (binding.toolbar.avatarLayout != null) {
                // The header stays unclickable and disabled while the Single runs on the io
                // scheduler. AvatarObserver posts the answer back with runOnUiThread: true
                // re-enables it, false leaves it disabled, and an error re-enables it.
                binding.toolbar.avatarLayout.headerBinding.rootLayout.setClickable(false);
                binding.toolbar.avatarLayout.headerBinding.firstImage.setEnabled(false);

                // No observeOn is applied, because AvatarObserver switches to the UI thread itself
                // before touching views.
                homeViewModel.createTrueSingle().subscribeOn(Schedulers.io()).subscribe(new AvatarObserver(this));
            }

            binding.toolbar.avatarLayout.headerBinding.firstImage.setVisibility(View.VISIBLE);
            binding.toolbar.avatarLayout.headerBinding.secondImage.setVisibility(View.VISIBLE);
            binding.toolbar.avatarLayout.headerBinding.firstImage.setSelected(true);

            // The image is the href of the third link, so the avatar must carry at least three
            // links.
            String imagePath = selectedAvatar.getLinks().get(2).getHref();

            // Glide picks the disk cache strategy automatically and loads the image into the
            // second header image.
            RequestBuilder<?> builder = Glide.with(this)
                    .load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            builder.into(binding.toolbar.avatarLayout.headerBinding.secondImage);

            if (binding.toolbar.avatarLayout != null) {
                // The header menu is observed only once an avatar exists, so top-bar buttons
                // appear only with a selected profile.
                homeViewModel.getMenu("MENU-CABECERA").observe(this, this::populateTopBar);
            }

        } else {
            // A null avatar hides both images with GONE, and the whole layout too, so it takes no
            // space.
            binding.toolbar.avatarLayout.headerBinding.firstImage.setVisibility(View.GONE);
            binding.toolbar.avatarLayout.headerBinding.secondImage.setVisibility(View.GONE);
            binding.toolbar.avatarLayout.getRoot().setVisibility(View.GONE);
        }
    }

    // region ANIMATION UTILITIES

    private void animateNavBarIn() {
        // Called when the menu opens: the avatar layout slides to x = 180 px with no delay; null
        // clears any listener left by an earlier animation.
        if (binding.toolbar.avatarLayout != null) {
            binding.toolbar.avatarLayout.getRoot().setVisibility(View.VISIBLE);
            binding.toolbar.avatarLayout.getRoot().animate()
                    .setStartDelay(0)
                    .x(180)
                    .setDuration(getResources().getInteger(R.integer.short_anim_duration))
                    .setListener(null);
        }
    }

    private void animateNavBarOut() {
        // Slides back to x = 0, but only after one short duration has passed, and the animation
        // itself lasts one more short duration.
        if (binding.toolbar.avatarLayout != null) {
            binding.toolbar.avatarLayout.getRoot().setVisibility(View.VISIBLE);
            binding.toolbar.avatarLayout.getRoot().animate()
                    .x(0)
                    .setStartDelay(getResources().getInteger(R.integer.short_anim_duration))
                    .setDuration(getResources().getInteger(R.integer.short_anim_duration))
                    .setListener(null);
        }
    }

    // endregion

    @Override
    public View getRootView() {
        // Exposes the binding root to the superclass.
        return binding.getRoot();
    }

    // ============================
    // endregion VIEW CONFIGURATION
    // ============================

    // ============================
    // region UTILITIES
    // ============================

    private void setStatusBarColor(String color) {
        // The navigation bar is fully transparent. The status colour is parsed from the given
        // string, so callers must pass a colour Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB, or it throws.
        int nav_color = Color.parseColor("#00000000");
        int stat_color = Color.parseColor(color);

        final Window window = getWindow();
        AppUtils.setStatusAndNavBarColors(window, nav_color, stat_color);
    }

    public void disableBlockingScreen() {
        // The snackbar flag is passed as false to the startup checker.
        startupChecker.showOfflineSnackbar(false);
    }

    /**
     * Navigates to the offline screen unless it is already shown
     *
     * @return Whether the navigation was done
     */
    private boolean showOffline() {
        // Returns false both when the offline screen is already shown and when the main host has
        // no current destination.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.offlineFragment) {
            navController.navigate(R.id.offlineFragment);
            return true;
        }
        return false;
    }

    /**
     * Observes the download count to switch the {@link NavBarMenuButton} to the downloads state
     */
    private void onDownloadCountChanged(final Integer downloadCount) {
        // The downloads badge stays while the button is loading, even at 0. Example: count 3 shows
        // 3; count 0 while not loading switches to NONE.
        if (downloadCount > 0 || binding.toolbar.menuButton.isLoading()) {
            binding.toolbar.menuButton.setState(NavBarMenuButton.NavBarState.DOWNLOADS);
            binding.toolbar.menuButton.setText(downloadCount);
        } else {
            binding.toolbar.menuButton.setState(NavBarMenuButton.NavBarState.NONE);
        }
    }

    /**
     * Observes the download state to set the {@link NavBarMenuButton} progress accordingly
     */
    private void onDownloadProgressChanged(final DownloadState fileState) {
        // Only a Downloading state carries a percentage. Any other state falls back to the
        // free-space value, so the bar never keeps a stale download percentage.
        if (fileState instanceof DownloadState.Downloading) {
            binding.toolbar.menuButton.setProgress(((DownloadState.Downloading) fileState).getDownload().getPercentDownloaded());
        } else {
            updateDownloadProgress();
        }
    }

    private void onSplashResult(final Bundle bundle) {
        // When a splash is shown it keeps the bundle and handles it after loading. Otherwise the
        // top overlay state is re-sent and the deeplink is opened as root right away.
        if (bundle != null) {
            final SplashFragment splashFragment = AppUtils.findSplashFragment(getNavHostFragment());
            if (splashFragment != null) {
                splashFragment.setDeepLinkBundle(bundle);
            } else {
                restoreOverlay();
                handleDeeplink(bundle, true, null);
            }
        }
    }

    /**
     * Hands the login bundle to the login screens currently shown
     */
    private void onLoginStateRestore(Bundle bundle) {
        // Every login screen among the main host's children gets the bundle, and the stored login
        // code is cleared right after each hand-over.
        if (bundle != null) {
            Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host);
            if (navHostFragment != null) {
                List<Fragment> fragments = navHostFragment.getChildFragmentManager().getFragments();
                for (Fragment child : fragments) {
                    if (child instanceof LoginAfterUnlinkedFragment) {
                        final LoginAfterUnlinkedFragment login = (LoginAfterUnlinkedFragment) child;
                        login.loginWithBundle(bundle);
                        homeViewModel.clearLoginCode();
                    } else if (child instanceof LoginFragment) {
                        ((LoginFragment) child).restoreState(bundle);
                        homeViewModel.clearLoginCode();
                    }
                }
            }
        }
    }

    /**
     * Any non-null value, true or false, makes every PIN screen found send its result, and the
     * credentials check is cleared after each one.
     */
    private void onProfilePinChanged(final Boolean value) {
        if (value != null) {
            Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host);
            if (navHostFragment != null) {
                List<Fragment> fragments = navHostFragment.getChildFragmentManager().getFragments();
                for (final Fragment child : fragments) {
                    if (child instanceof ProfilePinFragment) {
                        ((ProfilePinFragment) child).sendPinResult();
                        homeViewModel.clearCheckCredentials();
                    }
                }
            }
        }
    }

    /**
     * Shows the no-video dialog when a media channel error arrives
     */
    private void onNoVideoErrorChanged(String error) {
        // TextUtils.isEmpty covers both null and "", so only a real error text opens the dialog.
        if (!TextUtils.isEmpty(error)) {
            showNoVideoError();
        }
    }

    /**
     * Listener triggered on destination changes
     *
     * @param controller  The controller
     * @param destination The new destination
     * @param bundle      Any {@link Bundle} as argument
     */
    private void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        // The switch decides toolbar, shadow and status bar for the new main destination; padding
        // and the startup check follow for every destination.
        Logger.d("addOnDestinationChangedListener: %s", destination.getDisplayName());

        switch (destination.getId()) {
            // Home uses a transparent status bar on tablets and the fixed opaque colour on phones;
            // the same choice repeats for the content screens below.
            case R.id.homeFragment:
                if (homeViewModel.isFirstLoad()) {
                    setStatusBarColor("#00000000");
                } else {
                    setStatusBarColor("#313343");
                }
                menuViewModel.clearStates();

                // Overlays are cleared only when the hidden flag is known and false and the
                // current state is neither OTHER nor AURA, so an aura overlay opened before
                // reaching home stays.
                if (menuViewModel.getHomeAboveHidden().getValue() != null && !menuViewModel.getHomeAboveHidden().getValue() && menuViewModel.getCurrentState().getValue() != ScreenState.OTHER && menuViewModel.getCurrentState().getValue() != ScreenState.AURA) {
                    clearOverlays();
                }

                binding.toolbar.getRoot().setVisibility(View.VISIBLE);
                binding.navBarShadow.setVisibility(View.VISIBLE);

                // When they differ, the splash-shown flag takes the login state, which
                // handleInitData reads before sending a user to the unlinked login.
                boolean userLogged = homeViewModel.isUserLogged();
                if (userLogged != homeViewModel.isSplashShown()) {
                    Logger.d("Is user logged: %s", userLogged);
                    homeViewModel.setSplashShown(userLogged);
                }

                // A deeplink still held by the events LiveData is opened as root once home is
                // reached; handleDeeplink clears the play deeplink before parsing it.
                final Bundle splashBundle = homeViewModel.getDeeplinkEvents().getValue();
                if (splashBundle != null) {
                    handleDeeplink(splashBundle, true, null);
                }

                break;

            // These content screens keep the toolbar and shadow. Any other destination hides both
            // and gets a transparent status bar.
            case R.id.collectionFragment:
            case R.id.detailFragment:
            case R.id.downloadsFragment:
            case R.id.epgFragment:
            case R.id.epgGridFragment:
            case R.id.modulesFragment:
            case R.id.offlineFragment:
                if (homeViewModel.isFirstLoad()) {
                    setStatusBarColor("#00000000");
                } else {
                    setStatusBarColor("#313343");
                }
                binding.toolbar.getRoot().setVisibility(View.VISIBLE);
                binding.navBarShadow.setVisibility(View.VISIBLE);
                break;

            default:
                Logger.d("destination: %s", destination.getDisplayName());
                binding.toolbar.getRoot().setVisibility(View.GONE);
                binding.navBarShadow.setVisibility(View.GONE);
                setStatusBarColor("#00000000");
        }

        // The padding update is posted to the toolbar, so it runs after the visibility changed
        // above.
        refreshPadding();
        runStartupCheck();
    }

    private Fragment getNavHostFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host);
    }

    private void onLaunchSplash(Boolean lunch) {
        // Only a true value leaves the current screen, and only when the main host is not already
        // on the splash, so repeated true values don't stack splash screens.
        if (lunch && navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.splashFragment) {
            Logger.d("Launch SplashFragment");
            navController.navigate(R.id.splashFragment);
        }
    }

    private void onOverlayOpened(final ScreenState newState) {
        // Each open state plays its button animation forward, pushes its overlay on the above host
        // and sends an up pixel event. Menu slides the avatar layout in, search and aura slide it
        // out, and other states do nothing.
        switch (newState) {
            case SEARCH:
                Logger.d("observer open: search");
                binding.toolbar.secondAnimationView.setSpeed(1f);
                binding.toolbar.secondAnimationView.playAnimation();
                aboveNavController.navigate((TransparentFragmentDirections.toSearchFragment()));
                animateNavBarOut();
                tracker.setTypeCode(13).setPageTitle(PixelConstants.MARKED_TYPE).setPixelHost(PixelConstants.UP_KEY).setFeatureName(PixelConstants.SEARCH_SECTION).setSourceName(PixelConstants.SEARCH_PAGE).build();
                break;
            case MENU:
                Logger.d("observer open: menu");
                binding.toolbar.menuButton.playAnimation(1f);
                aboveNavController.navigate((TransparentFragmentDirections.toMenuFragment()));
                animateNavBarIn();
                tracker.setTypeCode(13).setPageTitle(PixelConstants.MARKED_TYPE).setPixelHost(PixelConstants.UP_KEY).setFeatureName(PixelConstants.MENUS_SECTION).setSourceName(PixelConstants.MENUS_PAGE).build();
                break;
            case AURA:
                Logger.d("observer open: aura");
                binding.toolbar.animationView.setSpeed(1f);
                binding.toolbar.animationView.playAnimation();
                aboveNavController.navigate((TransparentFragmentDirections.toAuraFragment()));
                animateNavBarOut();
                tracker.setTypeCode(13).setPageTitle(PixelConstants.MARKED_TYPE).setPixelHost(PixelConstants.UP_KEY).setFeatureName(PixelConstants.AURA_MNE_SECTION).setSourceName(PixelConstants.AURA_PAGE_SECTION).build();
                break;
        }
    }

    private void onOverlayClosed(ScreenState oldState) {
        // Closing plays the animation backwards at speed -1 and pops the above host. Search also
        // clears homeState's flag, aura lets the main screens refresh their back callbacks, and
        // each sends a down pixel event.
        switch (oldState) {
            case SEARCH:
                Logger.d("observer close: search");
                binding.toolbar.secondAnimationView.setSpeed(-1f);
                binding.toolbar.secondAnimationView.playAnimation();
                aboveNavController.popBackStack();
                homeState.setFirstLoad(false);
                tracker.setTypeCode(13).setPageTitle(PixelConstants.MARKED_TYPE).setPixelHost(PixelConstants.DOWN_KEY).setFeatureName(PixelConstants.SEARCH_SECTION).setSourceName(PixelConstants.SEARCH_PAGE).build();
                break;

            case MENU:
                Logger.d("observer close: menu");
                binding.toolbar.menuButton.playAnimation(-1f);
                aboveNavController.popBackStack();
                animateNavBarOut();
                tracker.setTypeCode(13).setPageTitle(PixelConstants.MARKED_TYPE).setPixelHost(PixelConstants.DOWN_KEY).setFeatureName(PixelConstants.MENUS_SECTION).setSourceName(PixelConstants.MENUS_PAGE).build();
                break;

            case AURA:
                Logger.d("observer close: aura");
                binding.toolbar.animationView.setSpeed(-1f);
                binding.toolbar.animationView.playAnimation();
                aboveNavController.popBackStack();
                notifyFragmentsRefresh();
                tracker.setTypeCode(13).setPageTitle(PixelConstants.MARKED_TYPE).setPixelHost(PixelConstants.DOWN_KEY).setFeatureName(PixelConstants.AURA_MNE_SECTION).setSourceName(PixelConstants.AURA_PAGE_SECTION).build();
                break;

            default:
                break;
        }
    }

    private void onSearchVisibilityChanged(Boolean toggle) {
        if (toggle != null) {
            if (toggle) {
                // INVISIBLE keeps the main host's layout while hiding it behind search; a null
                // value leaves visibility as it is.
                findViewById(R.id.home_activity_nav_host).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.home_activity_nav_host).setVisibility(View.VISIBLE);
            }
        }

        Fragment above = getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host_above);
        // While the main host is hidden, the searcher's own back handling is turned off; it is
        // turned on again when the host becomes visible.
        if (above.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearcherFragment) {
            ((SearcherFragment) above.getChildFragmentManager().getPrimaryNavigationFragment()).setBackPressedEnabled(!toggle);
        }
    }

    /**
     * Shows a dialog window explaining why Aura is not available
     */
    private void showAuraNotAvailable() {
        // User states 1 to 4 pick the explanation. Any other state leaves the text empty and no
        // dialog opens.
        String text = "";
        switch (homeViewModel.getUserState()) {
            case 1:
                text = getString(R.string.aura_not_available_desc_colect);
                break;
            case 2:
                text = getString(R.string.aura_not_available_desc_kids);
                break;
            case 3:
                text = getString(R.string.aura_not_available_desc_context);
                break;
            case 4:
                text = getString(R.string.aura_not_available_desc_google);
                break;
        }
        if (!text.isEmpty()) {
            ErrorDialogFragment dialog = new ErrorDialogFragment();
            Bundle params = new Bundle();
            params.putString("error", text);
            dialog.setArguments(params);
            dialog.show(getSupportFragmentManager(), "PopUpDialogFragment");
        }
    }

    // ============================
    // endregion UTILITIES
    // ============================

    // ============================
    // region SUBMENUS

    /**
     * Opens the submenu requested by a navigation event, or lets the splash load its content.
     *
     * @param event flag and submenu received from navigation
     */
    private void onSubmenuIntent(final Pair<Boolean, Submenu> event) {
        // The first value picks the branch. True opens the submenu: collections through
        // openCollection, others as root only when no splash is shown, and a null submenu does
        // nothing. False lets a shown splash go on loading content.
        if (event != null) {
            if (event.getFirst()) {
                final Submenu submenu = event.getSecond();
                if (submenu != null) {
                    Logger.d("Intent submenu: %s", submenu.toString());
                    if (AppUtils.isCollectionMenu(submenu)) {
                        openCollection(submenu);
                    } else {
                        openSubmenu(submenu, AppUtils.findSplashFragment(getNavHostFragment()) == null);
                    }
                }
            } else {
                final SplashFragment splashFragment = AppUtils.findSplashFragment(getNavHostFragment());
                if (splashFragment != null) {
                    splashFragment.navigateToLoadContent();
                }
            }
        }
    }

    /**
     * Handles the result of a play deeplink
     *
     * @param event result code and the detail to play
     */
    private void onPlayResult(final Pair<Integer, TheDetail> event) {
        if (event != null) {
            // Code 0 navigates to the player only when hasDetailRights returns false; the detail
            // is converted to a player model under the key playerDataModel.
            if (event.getFirst() == 0) {
                if (!homeViewModel.hasDetailRights(event.getSecond())) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("playerDataModel", PlayerUtils.toPlayerModel(event.getSecond(), getResources()));
                    // Set the variable to detect whether or not to restore the back-stack
                    homeViewModel.setRestoreFlag(AppUtils.findSplashFragment(getNavHostFragment()) != null || AppUtils.findLoginAfterUnlinkedFragment(getNavHostFragment()) != null);
                    // The player is an activity destination, so this activity resumes afterwards
                    // and onResume reads the restore flag set just above.
                    navController.navigate(R.id.playerActivity, bundle);
                }
            } else {
                // Codes 1 and 2 show a toast, code 3 returns to home and skips the splash and
                // login handling, and other codes show nothing. Afterwards a shown splash
                // continues loading and an unlinked-login screen pops back. Example: code 2 toasts
                // the subscription text, then the splash loads content.
                final int messageId;
                switch (event.getFirst()) {
                    case 1:
                        messageId = R.string.detail_not_found;
                        Logger.w("Content not found to play");
                        break;
                    case 2:
                        messageId = R.string.details_improve_subscription;
                        Logger.w("Content not available to play");
                        break;
                    case 3:
                        Logger.w("Play nor available");
                        navController.navigate(R.id.homeFragment);
                        return;
                    default:
                        messageId = -1;
                }
                if (messageId != -1) {
                    Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
                }

                final SplashFragment splashFragment = AppUtils.findSplashFragment(getNavHostFragment());
                if (splashFragment != null) {
                    splashFragment.navigateToLoadContent();
                }

                final LoginAfterUnlinkedFragment loginUnlinked = AppUtils.findLoginAfterUnlinkedFragment(getNavHostFragment());
                if (loginUnlinked != null) {
                    loginUnlinked.popBack();
                }
            }
        }
    }

    // endregion SUBMENUS

    // ============================
    // region ON-CLICK METHODS
    // ============================

    private void onMenuClick(View view) {
        // In MENU mode the menu opens, with fromMenuButton true. Otherwise a selected menu with
        // exactly one item runs login sync (code 4), and larger or missing lists open the menu.
        if (binding.toolbar.menuButton.currentButton == NavBarMenuButton.NavButtonType.MENU) {
            if (checkAccess(true)) {
                runAfterAccessCheck(1, null);
            }
        } else if (homeViewModel.getSelectedMenu().getItemList() != null && homeViewModel.getSelectedMenu().getItemList().size() == 1) {
            if (checkAccess(false)) {
                runAfterAccessCheck(4, null);
            }
        } else {
            if (checkAccess(false)) {
                runAfterAccessCheck(1, null);
            }
        }
    }

    private void onSearchButtonClick(final View v) {
        if (checkAccess(false)) {
            // Code 2 opens search, possibly after the splash.
            runAfterAccessCheck(2, null);
        }
    }

    private void onAuraButtonClick(final View v) {
        if (checkAccess(false)) {
            // Code 3 toggles aura, which checks the button's alpha first.
            runAfterAccessCheck(3, null);
        }
    }

    /**
     * Refuses the action and disables the blocking screen when the connection check fails
     * and the blocking screen is not enabled.
     *
     * @return Whether the action may go on
     */
    final boolean checkAccess(boolean fromMenuButton) {
        // The action is refused only when there is no connection and the snackbar is not visible.
        // Example: offline with the snackbar hidden calls disableBlockingScreen and returns false;
        // offline with it visible returns true.
        if (AppUtils.getConnectionType(this).equals(AppUtils.CONNECTION_NONE) && !startupChecker.isSnackbarVisible()) {
            disableBlockingScreen();
            return false;
        }
        return true;
    }

    /**
     * Marks the home state as refreshing and dismisses the menu state
     */
    protected void onLoginFailed() {
        // Marks homeState as refreshing and drops the menu state; the session-closing flows call
        // this whenever they don't end on the login screen.
        homeState.setRefreshing(true);
        clearMenuState();
    }

    /**
     * Goes through the splash first when required, otherwise dispatches the action directly
     */
    final void runAfterAccessCheck(final int orderId, final Submenu submenu) {
        // The splash check runs on io and its answer is handled on the main thread. True routes
        // through the splash with only the code, so any submenu is dropped; false or an error runs
        // the action at once. The Disposable is not stored, so nothing here cancels the call.
        homeViewModel.createSplashEnabledSingle().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(final Boolean aBoolean) {
                if (aBoolean) {
                    navigateToSplash(orderId);
                } else {
                    dispatchAction(orderId, submenu);
                }
            }

            @Override
            public void onError(Throwable e) {
                dispatchAction(orderId, submenu);
            }
        });
    }

    /**
     * Navigates to the splash, clearing the back-stack, passing the pending action
     */
    private void navigateToSplash(int actionName) {
        // Popping up to and including the graph root leaves the splash as the only entry.
        // goToDownloads is added only when leaving the downloads screen, and the action code
        // always travels as actionInDownloads.
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build();
        Bundle args = new Bundle();
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.downloadsFragment) {
            args.putBoolean("goToDownloads", true);
        }
        args.putInt("actionInDownloads", actionName);

        navController.navigate(R.id.splashFragment, args, navOptions);
    }

    /**
     * Runs the action identified by the given code
     */
    private void dispatchAction(int actionName, Submenu submenu) {
        // Codes: 0 submenu, 1 menu, 2 search, 3 aura, 4 login sync, 5 profiles, 6 modules, 7
        // notifications submenu, 8 submenu by type. Other codes do nothing here.
        switch (actionName) {
            case 0:
            case 7:
                openSubmenu(submenu, false);
                break;
            case 1:
                openMenu();
                break;
            case 2:
                openSearch();
                break;
            case 3:
                toggleAura();
                break;
            case 4:
                syncFragmentState();
                break;
            case 5:
                openProfiles();
                break;
            case 6:
                openModules(submenu);
                break;
            case 8:
                openSubmenuByType(submenu);
                break;
            default:
                break;
        }
    }

    /**
     * @return If the {@link SplashFragment} is currently opened
     */
    @Override
    public boolean isAttached() {
        // A missing destination becomes -1, which matches no id, so the answer is false.
        int destId = navController.getCurrentDestination() != null ? navController.getCurrentDestination().getId() : -1;
        return destId == R.id.splashFragment;
    }

    /**
     * Closes the search or aura overlay and navigates from the current screen to the login
     */
    private void syncFragmentState() {
        // An open search or aura overlay is switched off first through its opener. Then the login
        // action is taken from the current main screen's directions, with home's action used for
        // any other screen.
        final int fromId = aboveNavController.getCurrentDestination() != null ? aboveNavController.getCurrentDestination().getId() : -1;
        if (fromId == R.id.searcherFragment) {
            openSearch();
        } else if (fromId == R.id.auraFragment) {
            toggleAura();
        }

        final int toId = navController.getCurrentDestination() != null ? navController.getCurrentDestination().getId() : -1;
        NavDirections directions = HomeFragmentDirections.toLoginFragment();
        if (toId == R.id.detailFragment) {
            directions = DetailFragmentDirections.actionToLoginFragment();
        } else if (toId == R.id.modulesFragment) {
            directions = ModulesFragmentDirections.actionModulesFragmentToLoginFragment();
        } else if (toId == R.id.collectionFragment) {
            directions = CollectionFragmentDirections.actionToLoginFragment();
        }

        navController.navigate(directions);
    }

    /**
     * Simulates a click on the button bound to the given action code
     */
    public void performNavAction(final int navId) {
        // Codes match dispatchAction: 1 menu, 2 search, 3 aura, 5 avatar, and 6 to 8 the tagged
        // top-bar buttons. Clicking the view runs the same checks as a user tap; missing views,
        // and codes 0 and 4, do nothing.
        switch (navId) {
            case 5:
                if (binding.toolbar.avatarLayout != null) {
                    binding.toolbar.avatarLayout.headerBinding.rootLayout.performClick();
                }
                break;
            case 1:
                binding.toolbar.menuButton.performClick();
                break;
            case 2:
                binding.toolbar.secondAnimationView.performClick();
                break;
            case 3:
                binding.toolbar.animationView.performClick();
                break;
            case 6:
                if (binding.toolbar.avatarLayout != null) {
                    final View menu = binding.toolbar.avatarLayout.buttonsLayout.findViewWithTag("TV-REC");
                    if (menu != null) {
                        menu.performClick();
                    }
                }
                break;
            case 7:
                if (binding.toolbar.avatarLayout != null) {
                    final View menu = binding.toolbar.avatarLayout.buttonsLayout.findViewWithTag("TV-NOTIF");
                    if (menu != null) {
                        menu.performClick();
                    }
                }
                break;
            case 8:
                if (binding.toolbar.avatarLayout != null) {
                    final View menu = binding.toolbar.avatarLayout.buttonsLayout.findViewWithTag("TV-FAV");
                    if (menu != null) {
                        menu.performClick();
                    }
                }
                break;
            default:
                break;
        }
    }

    // endregion ON-CLICK METHODS

    // ============================
    // region BUTTON CONFIGURATION
    // ============================

    /**
     * Opens the menu overlay
     *
     * @see #animateNavBarIn()
     */
    private void openMenu() {
        // Open overlays are popped before the menu state is sent, so the menu is not stacked on
        // search or aura.
        closeOverlays();
        menuViewModel.navigateTo(ScreenState.MENU);
    }

    /**
     * Plays the menu button animation backwards
     */
    public void closeMenu() {
        // Speed -1 plays the animation backwards; expandMenu plays it forward.
        binding.toolbar.menuButton.playAnimation(-1f);
    }

    /**
     * Starts the search process
     *
     * @see #closeOverlays()
     */
    private void openSearch() {
        // When the flag is unset it is set and search is requested. When it is already set,
        // closeOverlays pops the overlays and clears it first, so the flag ends false.
        if (!homeState.isFirstLoad()) {
            homeState.setFirstLoad(true);
        } else {
            closeOverlays();
        }
        menuViewModel.navigateTo(ScreenState.SEARCH);
    }

    /**
     * Opens the profiles screen with a close button
     */
    private void openProfiles() {
        // The top overlay state is re-sent before profiles opens with a close button.
        restoreOverlay();
        Bundle args = new Bundle();
        args.putBoolean("showCloseButton", true);
        navController.navigate(R.id.profilesFragment, args);
    }

    /**
     * Opens the {@link ModulesFragment} for the given submenu
     */
    private void openModules(Submenu submenu) {
        // backToModule is false here, while openCollection passes true.
        Bundle args = new Bundle();
        args.putParcelable("itemSelected", submenu);
        args.putBoolean("backToModule", false);
        navController.navigate(R.id.modulesFragment, args);
    }

    /**
     * Opens the {@link CollectionFragment} unless it already shows the submenu's module.
     *
     * @see CollectionFragment
     */
    private void openCollection(Submenu submenu) {
        // wasStacked starts true, so any failure (no host, first child not a collection, no
        // modules, null title) still navigates. It turns false only when the first child is a
        // collection whose title equals the first module's name, e.g. "Series" and "Series".
        boolean wasStacked = true;
        final Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host);
        try {
            Objects.requireNonNull(navHostFragment);
            CollectionFragment collection = (CollectionFragment) navHostFragment.getChildFragmentManager().getFragments().get(0);
            wasStacked = !collection.getToolbarTitle().equals(submenu.getModulo().get(0).getNombre());
        } catch (Exception ignored) {
        }

        if (wasStacked) {
            restoreOverlay();
            Bundle args = new Bundle();
            args.putParcelable("submenu", submenu);
            args.putBoolean("backToModule", true);
            navController.navigate(R.id.collectionFragment, args);
        }
    }

    /**
     * Opens the screen bound to the submenu id: EPG, downloads or any other submenu
     *
     * @see ModulesFragment
     * @see Submenu
     */
    private void openSubmenu(final Submenu submenu, boolean isRoot) {
        // The id is upper-cased, so matching ignores case. EPG opens the grid on tablets and the
        // list on phones, unless an EPG fragment is already current. TV-DOWNL opens downloads, and
        // anything else goes to FragmentNavigator with the root flag and current fragment type.
        restoreOverlay();
        Logger.d("SUBMENU: %s", submenu.toString());
        switch (submenu.getId().toUpperCase()) {
            case "TV-EPG":
                if (homeState.getFragmentType() != com.callarix.android.views.home.HomeViewModel.FragmentType.EPG) {
                    Bundle args = new Bundle();
                    args.putParcelable("itemSelected", submenu);
                    if (AppUtils.isTablet()) {
                        navController.navigate(R.id.epgGridFragment, args);
                    } else {
                        navController.navigate(R.id.epgFragment, args);
                    }
                }
                break;
            case "TV-DOWNL":
                navController.navigate(R.id.downloadsFragment);
                break;
            default:
                FragmentNavigator.navigateToSubmenu(navController, submenu, isRoot, homeState.getFragmentType());
        }
    }

    /**
     * Opens a single collection module as a collection, anything else as a submenu
     *
     * @param submenu the submenu to open
     */
    private void openSubmenuByType(Submenu submenu) {
        // An id and a module list are required. Only a single module of type coleccion_vertical or
        // coleccion_horizontal opens as a collection; two collection modules open as a submenu.
        if (submenu.getId() != null && submenu.getModulo() != null) {

            boolean isCollection = submenu.getModulo().size() == 1 && submenu.getModulo().get(0).getTipo() != null && (submenu.getModulo().get(0).getTipo().equals("coleccion_vertical") || submenu.getModulo().get(0).getTipo().equals("coleccion_horizontal"));
            if (isCollection) {
                openCollection(submenu);
            } else {
                openSubmenu(submenu, false);
            }
        }
    }

    /**
     * Closes any open overlay and navigates to the downloads screen
     */
    @Override
    public void resetOfflineState() {
        // States are cleared first. If an overlay other than the transparent fragment is shown, it
        // is closed and the current state is re-sent. Downloads then opens unless it is already
        // current.
        menuViewModel.clearStates();
        if (aboveNavController.getCurrentDestination() != null && aboveNavController.getCurrentDestination().getId() != R.id.transparentFragment) {
            closeOverlays();
            menuViewModel.navigateTo(menuViewModel.getCurrentState().getValue());
        }

        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.downloadsFragment) {
            navController.navigate(R.id.downloadsFragment);
        }
    }

    // endregion BUTTON CONFIGURATION

    // ============================
    // region STATIC MENU UTILITIES
    // ============================

    /**
     * View model holding the state of the overlays above the main nav host
     */
    private static StateViewModel menuViewModel;

    public static void openAura() {
        // Static, so it depends on menuViewModel having been set by an onCreate; called earlier it
        // throws NullPointerException.
        menuViewModel.navigateTo(ScreenState.AURA);
    }

    private void toggleAura() {
        // Full alpha is how updateAuraButtonAlpha marks aura as available (0.25 otherwise). The
        // float comparison is exact, so only 1f opens it.
        if (binding.toolbar.animationView.getAlpha() == 1f) {
            closeOverlays();
            openAura();
        } else {
            showAuraNotAvailable();
        }
    }

    public static int getOverlayCount() {
        // The count is whatever clearStates returns, and the call also clears the states, so
        // asking for the count has that side effect.
        return menuViewModel.clearStates();
    }

    /**
     * Pops every fragment of the above nav host while search is marked open
     */
    private void closeOverlays() {
        if (homeState.isFirstLoad()) {
            // Pops the above host once per counted state, e.g. a count of 2 pops twice; nothing
            // happens while the flag is unset.
            int numberFragmentsAbove = getOverlayCount();
            for (int i = 0; i < numberFragmentsAbove; i++) {
                aboveNavController.popBackStack();
            }
            homeState.setFirstLoad(false);
        }
    }

    public static void clearOverlays() {
        menuViewModel.clearStates();
    }

    public static void clearMenuState() {
        menuViewModel.dismissState();
    }

    public static void resetMenuCache() {
        try {
            // Any exception, including one from a missing view model, is logged instead of thrown.
            menuViewModel.pushOtherState();
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Lets the detail, collection and modules screens update their back callback.
     *
     * @see DetailFragment
     * @see CollectionFragment
     * @see ModulesFragment
     */
    private void notifyFragmentsRefresh() {
        // Called after the aura overlay closes, so the main screens can update their back
        // handling.
        Fragment navFragment = getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host);
        if (navFragment != null) {
            List<Fragment> fragments = navFragment.getChildFragmentManager().getFragments();
            for (Fragment child : fragments) {
                if (child instanceof DetailFragment) {
                    ((DetailFragment) child).updateBackCallback();
                } else if (child instanceof CollectionFragment) {
                    ((CollectionFragment) child).updateBackCallback();
                } else if (child instanceof ModulesFragment) {
                    ((ModulesFragment) child).updateBackCallback();
                }
            }
        }
    }

    public static void restoreOverlay() {
        try {
            // Only SEARCH, MENU and AURA are re-sent. A null peeked state or any other exception
            // is logged rather than thrown.
            switch (menuViewModel.peekState()) {
                case SEARCH:
                    menuViewModel.navigateTo(ScreenState.SEARCH);
                    break;
                case MENU:
                    menuViewModel.navigateTo(ScreenState.MENU);
                    break;
                case AURA:
                    menuViewModel.navigateTo(ScreenState.AURA);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    // ============================
    // endregion STATIC MENU UTILITIES
    // ============================

    // ============================
    // region LOGIN UTILITIES
    // ============================

    /**
     * Navigates to the offline screen whenever the device goes offline
     */
    @Override
    public void observeNetworkConnection() {
        // Each true offline event tries to show the offline screen; showOffline skips the
        // navigation when that screen is already current.
        startupChecker.getOfflineState().observe(this, this::onOfflineChanged);
    }

    private void observeInitData() {
        initData.observe(this, this::onInitDataLoaded);
    }

    /**
     * Handles the init data received from the back-end
     *
     * @param initData The {@link InitDataModel}
     */
    private void onInitDataLoaded(final InitDataModel initData) {
        // Non-null data stops STB discovery before handling. Null data only marks homeState as
        // refreshing.
        if (initData != null) {
            Logger.d("HomeActivity  initData accountNumber: %s: ", initData.getAccountNumber());
            Logger.d("HomeActivity  initData EF: %s: ", initData.getEf());

            homeViewModel.stopStbDiscovery();
            handleInitData(initData);
        } else {
            homeState.setRefreshing(true);
        }
    }

    void showActivationResult(final LoginMediatorResult result) {
        Logger.d(" ---> resultActivateKeys()");
        // Only message type 6 carries a URL to open. Other types are just logged, and a null URL
        // is ignored.
        if (result.getMsgType() != 6) {
            Logger.w(" resultActivateKeys :: error requesting activate_keys url");
        } else {
            if (result.getUrl() != null) {
                Logger.i(" resultActivateKeys :: url : %s", result.getUrl());

                // ACTION_VIEW opens the URL outside the app.
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getUrl()));
                startActivity(browser);
            }
        }
    }

    // ============================
    // endregion
    // ============================

    private void showNoVideoError() {
        NoVideoDialogFragment vodErrorPopup = new NoVideoDialogFragment();
        vodErrorPopup.show(getSupportFragmentManager(), "NoVideoErrorPopUpFragment");
    }

    /**
     * Hides the aura button on tablets, otherwise dims it according to the user state
     */
    public void updateAuraButtonAlpha() {
        // Tablets hide the aura button. Phones get alpha 1 on true or on error and 0.25 on false,
        // which toggleAura reads to decide availability.
        if (AppUtils.isTablet()) {
            binding.toolbar.animationView.setVisibility(View.GONE);
        } else {
            homeViewModel.checkUserState().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableSingleObserver<Boolean>() {

                @Override
                public void onSuccess(final Boolean aBoolean) {
                    binding.toolbar.animationView.setAlpha(aBoolean ? 1f : .25f);
                }

                @Override
                public void onError(Throwable e) {
                    binding.toolbar.animationView.setAlpha(1f);
                }
            });
        }
    }

    /**
     * Requests the detail of the content to play
     */
    public void playContent(String contentId) {
        // Only the id is passed on; this method does not wait for the detail.
        homeViewModel.requestDetailById(contentId);
    }

    /**
     * Opens the screen described by a deeplink bundle.
     *
     * @param bundle   The {@link Bundle} containing any parameter
     * @param isRoot   Whether the section is opened as root
     * @param callback Invoked when the deeplink type is unknown
     */
    public void handleDeeplink(final Bundle bundle, boolean isRoot, ContentTypeMapper.Callback callback) {
        // The pending play deeplink is cleared before parsing, and bundles without deeplinkType do
        // nothing else. DETAIL passes the whole bundle to the detail screen, PLAY requests
        // contentId, SECTION looks up the submenu by name, and UNKNOWN calls the callback if
        // given.
        homeViewModel.clearPlayDeeplink();

        if (bundle.containsKey("deeplinkType")) {
            switch (ContentTypeMapper.parseType(bundle.getString("deeplinkType"))) {
                case DETAIL:
                    navController.navigate(R.id.detailFragment, bundle);
                    break;
                case PLAY:
                    playContent(bundle.getString("contentId"));
                    break;
                case SECTION:
                    navigateToSection(bundle.getString("submenu"), isRoot);
                    break;
                case UNKNOWN:
                    if (callback != null) {
                        callback.invoke();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks for the submenu of the given section
     *
     * @param title  The section to look for
     * @param isRoot Whether the section is opened as root
     */
    public void navigateToSection(String title, boolean isRoot) {
        // The root flag is passed through to the view model's lookup.
        homeViewModel.findSubmenu(title, isRoot);
    }

    private void updateDownloadProgress() {
        // A value above 0 is shown as progress; 0 or less resets the badge.
        float freeSpace = downloadViewModel.getFreeSpacePercent();
        if (freeSpace > 0f) {
            binding.toolbar.menuButton.setProgress(freeSpace);
        } else {
            binding.toolbar.menuButton.resetBadge();
        }
    }

    public void expandMenu() {
        // Speed 1 plays the menu animation forward, the opposite of closeMenu.
        binding.toolbar.menuButton.playAnimation(1f);
    }

    @Override
    public void onLikeSelected(int itemId) {

        Logger.d(" ---> onAutologinButtonOptionClicked()");
        Logger.i(" onAutologinButtonOptionClicked :: selectedOption : %s", itemId);

        // Option 0 closes the session with a null key, which ends in onLoginFailed. Any other
        // option asks the view model to activate keys.
        if (itemId != 0) {
            Logger.i(" onAutologinButtonOptionClicked :: launching activate keys process");
            homeViewModel.activateKeys();
        } else {
            navigateAfterActivation(null);
        }
    }

    private void showAutologinDialog() {
        // The activation result is observed before the dialog opens; the user's choice comes back
        // through onLikeSelected.
        homeViewModel.retrieveActivateKeys().observe(this, this::onActivateKeysResult);

        LikeDialogFragment likeDialogFragment = new LikeDialogFragment();
        likeDialogFragment.show(getSupportFragmentManager(), "AutologinDialogFragment");
    }

    private void onActivateKeysResult(final LoginMediatorResult authResult) {
        showActivationResult(authResult);
    }

    private void onMainMenuLoaded(Menu menu) {
        // Null and the same instance (reference equality) are ignored, so a repeated emission of
        // one menu does not redo the button setup.
        if (menu == null || menu == homeViewModel.getSelectedMenu()) {
            return;
        }

        homeViewModel.setSelectedMenu(menu);

        // Logged users get the menu button, and on tablets visible top-bar buttons. Others get the
        // login button, and the buttons become INVISIBLE so the layout keeps its space.
        if (homeViewModel.isUserLogged()) {
            binding.toolbar.menuButton.showMenuButton();
            if (homeViewModel.isFirstLoad()) {
                if (binding.toolbar.avatarLayout != null) {
                    binding.toolbar.avatarLayout.buttonsLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.toolbar.menuButton.showLoginButton();
            if (homeViewModel.isFirstLoad()) {
                if (binding.toolbar.avatarLayout != null) {
                    binding.toolbar.avatarLayout.buttonsLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void onUserKeysActivated(String user) {
        Logger.d(" ---> userActivateKeysObserver()");
        Logger.i(" userActivateKeysObserver :: user : %s", user);

        // Observers are removed and the field nulled on the first emission, so this runs once per
        // home-zone change; a null user stops there.
        activateKeysLiveData.removeObservers(this);
        activateKeysLiveData = null;

        if (user != null) {
            navigateAfterActivation(user);
        }
    }

    /**
     * Closes the user session and then either shows the autologin dialog or navigates to the login screen
     */
    private void navigateAfterActivation(final String userKey) {
        // Session close is answered on the main thread. An empty or null key only fails the login.
        // AUTOLOGIN shows the dialog and fails the login. Any other key clears the menu state and
        // opens login flagged navToLoginAfterNoHomezone. Errors fail the login too.
        homeViewModel.closeUserSession().observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (TextUtils.isEmpty(userKey)) {
                    onLoginFailed();
                } else if (userKey.compareTo("AUTOLOGIN") == 0) {
                    showAutologinDialog();
                    onLoginFailed();
                } else {
                    Logger.i(" userActivateKeysObserver :: navigate to login screen");
                    Bundle args = new Bundle();
                    args.putBoolean("navToLoginAfterNoHomezone", true);
                    clearMenuState();
                    navController.navigate(R.id.loginFragment, args);
                }
            }

            @Override
            public void onError(Throwable e) {
                onLoginFailed();
            }
        });
    }

    private void onOfflineChanged(Boolean event) {
        // Only a true event acts; false leaves the current screen.
        if (event) {
            showOffline();
        }
    }

    private void handleInitData(InitDataModel initData) {
        Logger.d(" ---> resultInitData()");

        // Unlinked users who have seen the splash and are not autologged go to the unlinked login
        // with a cleared back-stack; it returns early when already there or when there is no
        // destination. Status 401 closes the session with no key. Otherwise a home-zone change
        // starts watching the login auth state.
        if (HtmlFormatter.isUnlinked(initData) && homeViewModel.isSplashShown() && !homeViewModel.isUserAutologged()) {
            if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() == R.id.loginAfterUnlinkedFragment) {
                return;
            }
            Logger.i(" initDataObserver :: user is unlinked");
            NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build();
            Bundle args = new Bundle();
            args.putBoolean("needsToPushState", false);
            args.putBoolean("fromMenu", false);

            clearMenuState();
            navController.navigate(R.id.loginAfterUnlinkedFragment, args, options);
        } else if (initData.getStatusCode() == 401) {
            navigateAfterActivation(null);
        } else {
            Logger.i(" initDataObserver :: user is NOT unlinked");
            if (homeViewModel.hasUserChangeFromHomeZone(initData)) {
                Logger.i(" initDataObserver :: user has change from homeZone to outside");
                activateKeysLiveData = homeViewModel.getLoginAuthState();
                activateKeysLiveData.observe(this, this::onUserKeysActivated);
            }
        }
    }

    /**
     * Tells whether the current screens handle the back press themselves.
     *
     * @return true on the downloads or offline screen when no overlay other than the transparent one is shown
     */
    @Override
    public boolean hasPendingAction() {
        // Example: downloads below with the transparent fragment above gives true, and downloads
        // with search above gives false. With no above destination, downloads or offline alone
        // decides.
        final int topBarGraphId = navController.getCurrentDestination() != null ? navController.getCurrentDestination().getId() : -1;
        final int topBarAboveGraphId = aboveNavController.getCurrentDestination() != null ? aboveNavController.getCurrentDestination().getId() : -1;

        boolean special;
        if (topBarAboveGraphId != -1) {
            special = (topBarGraphId == R.id.downloadsFragment || topBarGraphId == R.id.offlineFragment) && topBarAboveGraphId == R.id.transparentFragment;
        } else {
            special = topBarGraphId == R.id.downloadsFragment || topBarGraphId == R.id.offlineFragment;
        }
        return special;
    }

    /*
     * Posts the content padding update to the nav bar.
     */
    private void refreshPadding() {
        try {
            // Posting may fail, for instance if the binding is gone, and the exception is logged.
            binding.toolbar.getRoot().post(this::updateContentPadding);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /*
     * Sets the bottom padding of the content according to the nav bar visibility.
     */
    private void updateContentPadding() {
        int paddingBottom;
        // On phones with a visible toolbar the container needs no bottom padding, because the
        // inset listener already padded the toolbar. Otherwise the stored inset, e.g. 48, pads the
        // container.
        if (!homeViewModel.isFirstLoad() && binding.toolbar.getRoot().getVisibility() == View.VISIBLE) {
            paddingBottom = 0;
        } else {
            paddingBottom = homeViewModel.getProfileIndex();
        }
        binding.container.setPadding(0, 0, 0, paddingBottom);
    }
}
