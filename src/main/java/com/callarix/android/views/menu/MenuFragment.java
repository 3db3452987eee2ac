/*
 * Drives the menu screen. It inflates its binding, wires click handlers, then observes
 * MainViewModel LiveData for four named menus and rebuilds the header buttons, the footer items
 * and the button row whenever those menus change. Item clicks resolve a Submenu through getSubmenu
 * and route it to a collection screen, a home/EPG/generic destination, an activity screen or a web
 * view, using the activity-wide NavController. Several routes depend on
 * HomeViewModel.getFragmentType(), which is shared with the activity, so the same click can take
 * different navigation actions. The logged-in or guest header is chosen once, when observers are
 * set up. DownloadsViewModel's lock is acquired in onResume and released in onDestroyView.
 */
package com.callarix.android.views.menu;

import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.ProfilesErrors;
import app.util3.LiveDataUtils;
import app.content.MapViewModelFactory;
import app.databinding.ButtonDownloadsBinding;
import app.databinding.MenuFragmentBinding;
import app.downloads.DownloadState;
import app.downloads.DownloadsViewModel;
import app.home2.MainViewModel;
import app.navigation2.FragmentNavigator;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.callarix.android.models.database.entities.cfgMenuModel.Accion;
import com.callarix.android.models.database.entities.cfgMenuModel.Item;
import com.callarix.android.models.database.entities.cfgMenuModel.Menu;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.profilesModel.SelectedProfileAvatar;
import com.callarix.android.models.domain.WebViewParam;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.collection.CollectionFragment;
import com.callarix.android.views.collection.CollectionFragmentDirections;
import com.callarix.android.views.home.HomeFragmentDirections;
import com.callarix.android.views.home.HomeViewModel;
import com.callarix.android.views.modules.ModulesFragmentDirections;
import app.detail.DetailFragmentDirections;

import es.belbefen.yomvi.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Inject;

import app.dialog.MessageDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import adapter.MenuAdapter;
import logging.Logger;

/**
 * MenuAdapter reports taps on root-menu rows through onMainMenuItemClick.
 */
public class MenuFragment extends Fragment implements MenuAdapter.Listener {

    /**
     * Transition applied to every avatar image load in showProfileAvatar.
     */
    @Inject
    DrawableTransitionOptions avatarRequestOptions;
    /**
     * A single builder is shared by the main-menu click event and the logout event. Both uses set
     * the type code, page title, host, feature, source, keys and values before calling build().
     */
    @Inject
    PixelTracker.PixelTrackerBuilder analyticsTracker;
    /**
     * Filled with the root menu's items by updateItemList. Its listener is set to this fragment in
     * setupRecyclerView.
     */
    @Inject
    MenuAdapter menuAdapter;
    /**
     * Read once in setupListeners to decide whether the close-login button is shown.
     */
    @Inject
    AppPreferences appPreferences;
    /**
     * Assigned in onActivityCreated from the activity's nav host. Every navigation handler
     * dereferences it, so those handlers rely on that assignment having happened.
     */
    NavController navController;
    /**
     * Inflated in onCreateView. Almost every UI method here dereferences it.
     */
    private MenuFragmentBinding binding;
    /**
     * Stays null until a MENU-CABECERA menu with a TV-DOWNL item is built. The progress methods
     * check it for null so they are no-ops before then.
     */
    private ButtonDownloadsBinding downloadsBinding;
    /**
     * Manages the main menu states
     */
    private MainViewModel menuViewModel;
    /**
     * Manages the downloads
     */
    DownloadsViewModel userViewModel;
    /**
     * Scoped to the activity rather than this fragment, so getFragmentType() reports the screen
     * currently shown behind the menu.
     */
    private HomeViewModel homeViewModel;
    /**
     * Creates the fragment-scoped MainViewModel and DownloadsViewModel in onCreate.
     */
    @Inject
    MapViewModelFactory viewModelFactory;
    @Inject
    Logger.Sink logger;

    /**
     * Registering a click listener makes a view clickable. Taps on the header layouts are
     * therefore consumed there instead of reaching views underneath them.
     */
    private static void onNoOpClickFirst(View v) {
        // No action
    }

    private static void onNoOpClickSecond(View v) {
        // No action
    }

    /**
     * Opens the profiles screen with the close button on, old-profile deletion off and fromMenu
     * on. Each known screen type uses its own generated directions action carrying those same
     * three arguments. Unknown types pass the same keys in a Bundle to the profilesFragment
     * destination. Overlays are cleared after each navigation.
     */
    private void onAvatarClicked(View view) {
        logger.debug("avatar clicked -> load ProfileFragment");
        switch (homeViewModel.getFragmentType()) {
            case HOME:
                HomeFragmentDirections.ActionHomeFragmentToProfilesFragment homeAction = HomeFragmentDirections.toProfilesFragment();
                homeAction.setShowCloseButton(true);
                homeAction.setDeleteOldProfiles(false);
                homeAction.setFromMenu(true);
                navController.navigate(homeAction);
                HomeActivity.clearOverlays();
                break;
            case MODULES:
                ModulesFragmentDirections.ActionModulesFragmentToProfilesFragment modulesAction = ModulesFragmentDirections.actionModulesFragmentToProfilesFragment();
                modulesAction.setShowCloseButton(true);
                modulesAction.setDeleteOldProfiles(false);
                modulesAction.setFromMenu(true);
                navController.navigate(modulesAction);
                HomeActivity.clearOverlays();
                break;
            case COLLECTION:
                CollectionFragmentDirections.ActionToProfilesFragment collectionAction = CollectionFragmentDirections.actionToProfilesFragment();
                collectionAction.setShowCloseButton(true);
                collectionAction.setDeleteOldProfiles(false);
                collectionAction.setFromMenu(true);
                navController.navigate(collectionAction);
                HomeActivity.clearOverlays();
                break;
            case DETAIL:
                DetailFragmentDirections.ToProfilesFragment detailAction = DetailFragmentDirections.actionToProfilesFragment();
                detailAction.setShowCloseButton(true);
                detailAction.setDeleteOldProfiles(false);
                detailAction.setFromMenu(true);
                navController.navigate(detailAction);
                HomeActivity.clearOverlays();
                break;
            default:
                // Fallback to default navigation using Bundle
                Bundle bundle = new Bundle();
                bundle.putBoolean("showCloseButton", true);
                bundle.putBoolean("deleteOldProfiles", false);
                bundle.putBoolean("fromMenu", true);
                navController.navigate(R.id.profilesFragment, bundle);
                HomeActivity.clearOverlays();
                break;
        }
    }


    /**
     * Goes straight to the loginFragment destination whatever the current screen is, then clears
     * the menu state rather than the overlays.
     */
    private void navigateToLogin(View view) {
        navController.navigate(R.id.loginFragment);
        HomeActivity.clearMenuState();
    }

    /**
     * Same per-screen pattern as onAvatarClicked, but targets the voucher login and carries only
     * fromMenu. The default branch uses the loginVoucherFragment destination id with a Bundle.
     */
    private void onLoginButtonClicked(View v) {
        logger.debug("login button clicked -> load LoginFragment");
        switch (homeViewModel.getFragmentType()) {
            case HOME:
                HomeFragmentDirections.ActionLoadLoginVoucherFragment homeAction = HomeFragmentDirections.toLoginVoucherFragment();
                homeAction.setFromMenu(true);
                navController.navigate(homeAction);
                HomeActivity.clearMenuState();
                break;
            case MODULES:
                ModulesFragmentDirections.ActionModulesFragmentToLoginVoucherFragment modulesAction = ModulesFragmentDirections.actionModulesFragmentToLoginVoucherFragment();
                modulesAction.setFromMenu(true);
                navController.navigate(modulesAction);
                HomeActivity.clearMenuState();
                break;
            case COLLECTION:
                CollectionFragmentDirections.ActionToLoginVoucherFragment collectionAction = CollectionFragmentDirections.actionToLoginVoucherFragment();
                collectionAction.setFromMenu(true);
                navController.navigate(collectionAction);
                HomeActivity.clearMenuState();
                break;
            case DETAIL:
                DetailFragmentDirections.ToLoginVoucherFragment2 detailAction = DetailFragmentDirections.actionToLoginVoucherFragment2();
                detailAction.setFromMenu(true);
                navController.navigate(detailAction);
                HomeActivity.clearMenuState();
                break;
            default:
                // Fallback to default navigation using Bundle
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromMenu", true);
                navController.navigate(R.id.loginVoucherFragment, bundle);
                HomeActivity.clearMenuState();
                break;
        }
    }

    /**
     * Subscribes to the downloading state on the io scheduler. CloseLoginObserver then picks the
     * matching message and opens the confirmation popup.
     */
    private void onCloseLoginClicked(View v) {
        menuViewModel.getDownloadingState()
                .subscribeOn(Schedulers.io())
                .subscribe(new CloseLoginObserver(this));
    }

    /**
     * Footer buttons resolve their item's submenu and route it like any other menu item.
     */
    private void onButtonItemClicked(Item item, View v) {
        loadSubmenusForItem(item);
    }

    /**
     * A non-null MENU-PIE menu is stored as the selected submenu; that LiveData is observed by
     * buildMenuItems, which then fills the footer entries. A null menu hides the whole footer.
     */
    private void showFootMenu(Menu menu) {
        if (menu != null) {
            binding.footMenuLayout.setVisibility(View.VISIBLE);
            menuViewModel.setSelectedSubmenu(menu);
        } else {
            binding.footMenuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the exact value "I" selects the inside-home text. Null or any other value shows the
     * outside-home text. The label is made visible in both cases.
     */
    private void showAutologedText(String mLocationPreference) {
        binding.loggedHeader.autologedText.setVisibility(View.VISIBLE);
        if (mLocationPreference != null && mLocationPreference.compareTo("I") == 0) {
            binding.loggedHeader.autologedText.setText(R.string.autologed_inside_home);
        } else {
            binding.loggedHeader.autologedText.setText(R.string.autologed_outside_home);
        }
    }

    /**
     * True shows the guest banner; false removes it from the layout with GONE.
     */
    private void updateBannerVisibility(Boolean aBoolean) {
        binding.guestHeader.banner.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }

    /**
     * MENU-PRINCIPAL becomes the root menu, whose items updateItemList hands to the adapter.
     */
    private void onMainMenuChanged(Menu menu) {
        menuViewModel.setRootMenu(menu);
    }

    /**
     * MENU-CABECERA is stored as the main menu. Its observer in observeViewModels passes it to
     * buildMenuItems, which rebuilds the header buttons.
     */
    private void onHeaderMenuChanged(Menu menu) {
        menuViewModel.setMainMenu(menu);
    }

    /**
     * MENU-BOTONERA is stored as the selected menu, which buildMenuItems turns into the three
     * buttons. A null menu hides the whole button row.
     */
    private void onButtonMenuChanged(Menu menu) {
        if (menu != null) {
            binding.buttonMenuLayout.setVisibility(View.VISIBLE);
            menuViewModel.setSelectedMenu(menu);
        } else {
            binding.buttonMenuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The autologin button appears only for the exact value "AUTOLOGIN". Null or any other value
     * hides it. Its click listener is set again on each show, replacing the previous one.
     */
    private void onAutologinUserChanged(String loginUserActivatedKeys) {
        logger.debug(" ---> loginUserActivatedKeysObserver()");
        logger.info(" resultLoginUserActivatedKeys() :: loginUser : " + loginUserActivatedKeys);
        if (loginUserActivatedKeys != null) {
            if (loginUserActivatedKeys.compareTo("AUTOLOGIN") == 0) {
                logger.info("  loginUserAcifvatedKeysObserver :: show ");
                binding.loggedHeader.autologinButton.setVisibility(View.VISIBLE);
                binding.loggedHeader.autologinButton.setOnClickListener(this::onAutologinClicked);
            } else {
                binding.loggedHeader.autologinButton.setVisibility(View.GONE);
            }
        } else {
            binding.loggedHeader.autologinButton.setVisibility(View.GONE);
        }
    }

    /**
     * Skips navigation when the collection already on screen shows this submenu's module.
     */
    private void navigateToModule(Submenu submenu) {
        HomeActivity.restoreOverlay();
        boolean mustNavigate = true;

        // Any exception in this block leaves mustNavigate true, so navigation proceeds. Examples
        // are a missing nav host, no child fragments, a child that is not a CollectionFragment, a
        // null title or an empty module list.
        try {
            Fragment navHost = requireActivity().getSupportFragmentManager()
                    .findFragmentById(R.id.home_activity_nav_host);
            CollectionFragment fragment = (CollectionFragment) Objects.requireNonNull(navHost).getChildFragmentManager().getFragments().get(0);
            String currentTitle = fragment.getToolbarTitle();
            // Compared against the first module only. For example, a toolbar titled "Series" and a
            // first module named "Series" mean no navigation.
            mustNavigate = !currentTitle.equals(submenu.getModulo().get(0).getNombre());
        } catch (Exception ignored) {
        }

        if (mustNavigate) {
            // The collection screen receives the whole submenu plus a flag requesting back
            // navigation to the module.
            Bundle bundle = new Bundle();
            bundle.putParcelable("submenu", submenu);
            bundle.putBoolean("backToModule", true);
            navController.navigate(R.id.collectionFragment, bundle);
        }
    }

    /**
     * Ids are upper-cased before matching, so "home" and "Home" both take the HOME branch.
     */
    private void handleSubmenuSelection(Submenu submenu) {
        String submenuId = submenu.getId();
        HomeActivity.restoreOverlay();

        switch (submenuId.toUpperCase()) {
            case "HOME":
                // The promo flag is set even when the home screen is already showing.
                homeViewModel.setShowingPromo(true);
                if (homeViewModel.getFragmentType() != HomeViewModel.FragmentType.HOME) {
                    // popBackStack returns false when homeFragment is not on the back stack. In
                    // that case the navigation pops everything up to and including nav_graph, so
                    // home becomes the only entry.
                    if (!navController.popBackStack(R.id.homeFragment, false)) {
                        NavOptions navOptions = new NavOptions.Builder()
                                .setPopUpTo(R.id.nav_graph, true)
                                .build();
                        navController.navigate(R.id.homeFragment, null, navOptions);
                    }
                }
                break;
            case "TV-EPG":
                // Already on the EPG, nothing happens. Otherwise tablets open the grid EPG and
                // phones the list EPG, each receiving the submenu as itemSelected.
                if (homeViewModel.getFragmentType() != HomeViewModel.FragmentType.EPG) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("itemSelected", submenu);
                    if (AppUtils.isTablet()) {
                        navController.navigate(R.id.epgGridFragment, bundle);
                    } else {
                        navController.navigate(R.id.epgFragment, bundle);
                    }
                }
                break;
            default:
                // Every other id is resolved by FragmentNavigator, which is told which screen is
                // current.
                FragmentNavigator.navigateToSubmenu(navController, submenu, false, homeViewModel.getFragmentType());
                break;
        }
    }

    /**
     * Items without an id are ignored. Otherwise the looked-up submenu is handed to
     * onSubmenuClicked through LiveDataUtils.observeOnce.
     */
    private void loadSubmenusForItem(Item item) {
        if (item.getId() != null) {
            LiveDataUtils.observeOnce(menuViewModel.getSubmenu(item.getId()),
                    this::onSubmenuClicked);
        }
    }


    /**
     * Dispatches on the action type; unknown types do nothing. For "activity", only TV-AJUSTES and
     * TV-DOWNL navigate, and both are skipped when their screen is already current. Other ids only
     * restore the overlay.
     */
    private void handleSubmenuAction(Submenu submenu) {
        Accion action = submenu.getAccion();
        String submenuId = submenu.getId();
        switch (action.getTipo()) {
            case "activity":
                HomeActivity.restoreOverlay();
                switch (submenuId.toUpperCase()) {
                    case "TV-AJUSTES":
                        if (homeViewModel.getFragmentType() != HomeViewModel.FragmentType.SETTINGS) {
                            navController.navigate(R.id.settingsFragment);
                        }
                        break;
                    case "TV-DOWNL":
                        if (homeViewModel.getFragmentType() != HomeViewModel.FragmentType.DOWNLOADS) {
                            navController.navigate(R.id.downloadsFragment);
                        }
                        break;
                }
                break;
            case "webview_segura":
                // The secure web view needs a content token. It is fetched on io, zipped with the
                // link by createTokenPair, and delivered on the main thread, where it is passed to
                // the page as the "mplust" parameter.
                String url = action.getLink();
                menuViewModel.getContentSingle()
                        .subscribeOn(Schedulers.io())
                        .zipWith(Single.just(url), MenuFragment::createTokenPair)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<Pair<String, String>>() {
                            @Override
                            public void onSuccess(@NonNull Pair<String, String> tokenPair) {
                                AppUtils.openSecureWebViewWithParams(requireActivity(), tokenPair.second,
                                        Collections.singletonList(new WebViewParam("mplust", tokenPair.first)));
                                if (!isDisposed()) {
                                    dispose();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // A failed token fetch or an empty token ends here: the error is
                                // logged and no web view is opened.
                                logger.error(e, "Cannot open Secure WebView");
                                if (!isDisposed()) {
                                    dispose();
                                }
                            }
                        });
                break;
            case "webview":
                // url was declared in the previous case. Switch cases share one scope, so here it
                // is only assigned. This type opens the link without any token.
                url = action.getLink();
                AppUtils.openSecureWebView(requireActivity(), url);
                break;
        }
    }

    /**
     * A null or empty token throws. Inside zipWith that becomes an onError, so the web view is not
     * opened. For example, token "" leads to IllegalArgumentException and then the "Cannot open
     * Secure WebView" log. A non-empty token yields the pair (token, url).
     */
    private static Pair<String, String> createTokenPair(String token, String url) {
        if (TextUtils.isEmpty(token)) {
            throw new IllegalArgumentException("Token not retrieved");
        }
        return new Pair<>(token, url);
    }

    /**
     * Submenus without an id are ignored. A non-empty module list takes priority over an action.
     * Collection submenus go to navigateToModule and the rest to handleSubmenuSelection. A submenu
     * with neither modules nor an action does nothing.
     */
    private void onSubmenuClicked(Submenu submenu) {
        if (submenu.getId() != null) {
            if (submenu.getModulo() != null && !submenu.getModulo().isEmpty()) {
                if (menuViewModel.isCollectionSubmenu(submenu)) {
                    navigateToModule(submenu);
                } else {
                    handleSubmenuSelection(submenu);
                }
            } else if (submenu.getAccion() != null) {
                handleSubmenuAction(submenu);
            }
        }
    }

    /**
     * Only wired on tablets, where a tap outside the menu panel restores the overlay.
     */
    private void onExternalMenuClicked(View view) {
        logger.debug("Click menu layout external.");
        HomeActivity.restoreOverlay();
    }

    /**
     * Routes the item like other menu clicks, then records a type-13 menu event with source
     * MENU-PRINCIPAL. The submenu's getM() and getP() values go under the two destination keys, in
     * that order.
     */
    private void onMainMenuSubmenuClicked(Item menuItem, Submenu menuSubmenu) {
        loadSubmenusForItem(menuItem);
        analyticsTracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.CK_MENU_EVENT)
                .setFeatureName(PixelConstants.MENUS_SECTION)
                .setSourceName("MENU-PRINCIPAL")
                .setKeyList(new String[]{PixelConstants.DEST_MNE_KEY, PixelConstants.DEST_PAGE_KEY})
                .setValueList(new String[]{menuSubmenu.getM(), menuSubmenu.getP()})
                .build();
    }

    /**
     * Always uses the Bundle route to profilesFragment, whatever the current screen, with the same
     * three arguments as onAvatarClicked.
     */
    private void onChangeProfileClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showCloseButton", true);
        bundle.putBoolean("deleteOldProfiles", false);
        bundle.putBoolean("fromMenu", true);
        navController.navigate(R.id.profilesFragment, bundle);
        HomeActivity.clearOverlays();
    }

    /**
     * Uses the home screen's directions action to reach login, whatever the current screen is.
     */
    private void onAutologinClicked(View view) {
        navController.navigate(HomeFragmentDirections.toLoginFragment());
        HomeActivity.clearOverlays();
    }


    /**
     * A positive count is shown as text, for example 3 becomes "3". Zero or less hides the badge
     * with INVISIBLE, so the button keeps its size.
     */
    private void showDownloadsBadge(Integer downloads) {
        if (downloads > 0) {
            downloadsBinding.titleText.setVisibility(View.VISIBLE);
            downloadsBinding.titleText.setText(String.valueOf(downloads));
        } else {
            downloadsBinding.titleText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An active download reports its own percentage. Any other state falls back to the view
     * model's stored progress, which may hide the bar.
     */
    private void onDownloadsStateChanged(DownloadState downloadState) {
        if (downloadState instanceof DownloadState.Downloading) {
            showDownloadProgress(((DownloadState.Downloading) downloadState).getDownload().getPercentDownloaded());
        } else {
            updateDownloadProgress();
        }
    }

    private void onHeaderItemClicked(Item headerItem, View v) {
        loadSubmenusForItem(headerItem);
    }

    private void onAccountItemClicked(Item headerItem, View v) {
        loadSubmenusForItem(headerItem);
    }

    private void onSettingsItemClicked(Item headerItem, View v) {
        loadSubmenusForItem(headerItem);
    }

    private void onHelpItemClicked(Item headerItem, View v) {
        loadSubmenusForItem(headerItem);
    }

    /**
     * Null menus are ignored, so the adapter keeps its previous items.
     */
    private void updateItemList(Menu menu) {
        if (menu != null) {
            menuAdapter.updateItems(menu.getItemList());
        }
    }

    /**
     * The lock is taken on every resume. The progress is refreshed so the bar shows the current
     * value on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        userViewModel.acquireLock();
        updateDownloadProgress();
    }

    /**
     * Names longer than 18 characters are put on a second line. For example, a 19-character name
     * gives "Usuario:\n" plus the name. Null hides the text but keeps its space.
     */
    private void showUserName(String userName) {
        // Mostrar el nombre de usuario del login
        if (userName != null) {
            String userNameShowing;
            if (userName.length() > 18) {
                userNameShowing = "Usuario:\n" + userName;
            } else {
                userNameShowing = "Usuario: " + userName;
            }
            binding.userNameText.setText(userNameShowing);
            binding.userNameText.setVisibility(View.VISIBLE);
        } else {
            binding.userNameText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shared observer for the selected menu, the selected submenu and the main menu. It only acts
     * on a menu with an id and a non-empty item list, and dispatches on that id. Other ids are
     * ignored.
     */
    private void buildMenuItems(Menu menu) {
        if (menu != null && menu.getItemList() != null && !menu.getItemList().isEmpty() && menu.getId() != null) {
            switch (menu.getId()) {
                case "MENU-CABECERA":
                    logger.info("TAG_HEAD_MENU");
                    // Cleared first so that a re-emitted header menu does not add duplicate
                    // buttons.
                    binding.loggedHeader.headerButtons.removeAllViews();
                    for (Item headerItem : menu.getItemList()) {
                        // A null-id item ends the whole method. Items after it are never added.
                        if (headerItem.getId() == null) {
                            return;
                        }
                        View view = null;
                        switch (headerItem.getId().toUpperCase()) {
                            case "TV-NOTIF":
                                view = View.inflate(getActivity(), R.layout.button_notifications, null);
                                view.setContentDescription(getResources().getString(R.string.acc_notifications));
                                break;
                            case "TV-DOWNL":
                                // Each rebuild creates a new downloads binding and registers the
                                // two observers again, on the view lifecycle owner.
                                downloadsBinding = ButtonDownloadsBinding.inflate(LayoutInflater.from(getContext()));
                                view = downloadsBinding.getRoot();
                                view.setContentDescription(getResources().getString(R.string.acc_downloads));
                                menuViewModel.getDownloadsCount().observe(MenuFragment.this.getViewLifecycleOwner(), MenuFragment.this::showDownloadsBadge);
                                userViewModel.getDownloadListLiveData().observe(MenuFragment.this.getViewLifecycleOwner(), MenuFragment.this::onDownloadsStateChanged);
                                break;
                            case "TV-REC":
                                view = View.inflate(getActivity(), R.layout.button_recordings, null);
                                view.setContentDescription(getResources().getString(R.string.acc_record));
                                break;
                            case "TV-FAV":
                                view = View.inflate(getActivity(), R.layout.button_favs, null);
                                view.setContentDescription(getResources().getString(R.string.acc_favourite));
                                break;
                        }
                        // Ids not listed above produce no view and are skipped.
                        if (view != null) {
                            // Views are inflated without a parent, so each one gets a generated id
                            // before it is added to the header.
                            view.setId(View.generateViewId());
                            view.setOnClickListener(v -> onHeaderItemClicked(headerItem, v));
                            binding.loggedHeader.headerButtons.addView(view);
                        }
                    }
                    break;
                case "MENU-PIE":
                    // Entries absent from MENU-PIE are hidden below. Nothing in this method makes
                    // them visible again.
                    boolean isAccountItemFound = false;
                    boolean isSettingsItemFound = false;
                    boolean isHelpItemFound = false;
                    for (Item footItem : menu.getItemList()) {
                        if (footItem.getId() == null) {
                            // Returning here also skips the hiding of entries not yet found.
                            return;
                        }
                        logger.info("TAG_FOOT_MENU %s", footItem.getId());
                        switch (footItem.getId().toUpperCase()) {
                            case "TV-CUENTA":
                                logger.debug("Item = %s", footItem.toString());
                                isAccountItemFound = true;
                                binding.accountText.setText(footItem.getNombre());
                                binding.accountItem.setOnClickListener(v -> onAccountItemClicked(footItem, v));
                                break;
                            case "TV-AJUSTES":
                                logger.debug("Item = %s", footItem.toString());
                                isSettingsItemFound = true;
                                binding.settingsText.setText(footItem.getNombre());
                                binding.settingsItem.setOnClickListener(v -> onSettingsItemClicked(footItem, v));
                                break;
                            case "TV-AYUDA":
                                logger.debug("Item = %s", footItem.toString());
                                isHelpItemFound = true;
                                binding.helpText.setText(footItem.getNombre());
                                binding.helpItem.setOnClickListener(v -> onHelpItemClicked(footItem, v));
                                break;
                        }
                    }
                    if (!isAccountItemFound) {
                        binding.accountItem.setVisibility(View.GONE);
                    }
                    if (!isSettingsItemFound) {
                        binding.settingsItem.setVisibility(View.GONE);
                    }
                    if (!isHelpItemFound) {
                        binding.helpItem.setVisibility(View.GONE);
                    }
                    break;
                case "MENU-BOTONERA":
                    // Only the first three items are used and any extra items are ignored. For
                    // example, with two items the third button gets null and is hidden.
                    Item firstItem = null;
                    Item middleItem = null;
                    Item lastItem = null;
                    int size = menu.getItemList().size();
                    if (size > 0) {
                        firstItem = menu.getItemList().get(0);
                    }
                    if (size > 1) {
                        middleItem = menu.getItemList().get(1);
                    }
                    if (size > 2) {
                        lastItem = menu.getItemList().get(2);
                    }
                    bindFootButton(firstItem, binding.firstButton);
                    bindFootButton(middleItem, binding.secondButton);
                    bindFootButton(lastItem, binding.thirdButton);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * A null item hides the button. A non-null item sets the text and click but does not change
     * visibility.
     */
    private void bindFootButton(Item item, TextView view) {
        if (item != null) {
            view.setText(item.getNombre());
            view.setOnClickListener(v -> onButtonItemClicked(item, v));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so CloseLoginObserver can open it. The message travels to the dialog as the
     * "message" argument.
     */
    final void showCloseLoginPopup(String msg) {
        MessageDialogFragment msgBox = new MessageDialogFragment(new MessageDialogFragment.OnMessageDialogListener() {
            @Override
            public void onCancel() {
                // No action
            }

            @Override
            public void onConfirm() {
                // The loading view stays visible until the close-login result arrives in
                // handleConfirm.
                binding.loadingView.setVisibility(View.VISIBLE);
                menuViewModel.getCloseLoginResult().observe(
                        MenuFragment.this.getViewLifecycleOwner(), this::handleConfirm);
            }

            // On true, the promo flag is set, loading is hidden and the overlay restored. Unless
            // already home, the app returns to home with the same pop-or-reset as
            // handleSubmenuSelection, then a logout event is recorded. On false, only the loading
            // view is hidden.
            private void handleConfirm(Boolean canCloseLogin) {
                if (canCloseLogin) {
                    homeViewModel.setShowingPromo(true);

                    binding.loadingView.setVisibility(View.INVISIBLE);
                    HomeActivity.restoreOverlay();

                    switch (homeViewModel.getFragmentType()) {
                        case HOME:
                            break;
                        default:
                            if (!navController.popBackStack(R.id.homeFragment, false)) {
                                NavOptions navOptions = new NavOptions.Builder()
                                        .setPopUpTo(R.id.nav_graph, true)
                                        .build();
                                navController.navigate(R.id.homeFragment, null, navOptions);
                            }
                            break;
                    }

                    analyticsTracker.setTypeCode(13)
                            .setPageTitle(PixelConstants.MARKED_TYPE)
                            .setPixelHost(PixelConstants.CK_OPTION_EVENT)
                            .setFeatureName(PixelConstants.MENUS_SECTION)
                            .setSourceName(PixelConstants.MENUS_PAGE)
                            .setKeyList(new String[]{PixelConstants.OPTION_KEY})
                            .setValueList(new String[]{PixelConstants.LOGOUT_ACTION})
                            .build();

                } else {
                    binding.loadingView.setVisibility(View.INVISIBLE);
                }
            }
        });
        Bundle arguments = new Bundle();
        arguments.putString("message", msg);
        msgBox.setArguments(arguments);
        // Shown on the activity's fragment manager under the tag "PopUpCloseLogin".
        msgBox.show(getActivity().getSupportFragmentManager(), "PopUpCloseLogin");
    }

    /**
     * The four named menus feed the root, main, selected and selected-submenu LiveData through the
     * on*Changed handlers. The last three of those then drive buildMenuItems.
     */
    private void observeViewModels() {
        logger.info("+");

        menuViewModel.getMainMenu("MENU-PRINCIPAL")
                .observe(MenuFragment.this.getViewLifecycleOwner(), this::onMainMenuChanged);

        menuViewModel.getMainMenu("MENU-CABECERA")
                .observe(MenuFragment.this.getViewLifecycleOwner(), this::onHeaderMenuChanged);

        menuViewModel.getMainMenu("MENU-BOTONERA")
                .observe(MenuFragment.this.getViewLifecycleOwner(), this::onButtonMenuChanged);

        menuViewModel.getMainMenu("MENU-PIE")
                .observe(MenuFragment.this.getViewLifecycleOwner(), this::showFootMenu);

        menuViewModel.getRootMenu().observe(MenuFragment.this.getViewLifecycleOwner(), this::updateItemList);
        menuViewModel.getSelectedMenu().observe(MenuFragment.this.getViewLifecycleOwner(), this::buildMenuItems);
        menuViewModel.getSelectedSubmenu().observe(MenuFragment.this.getViewLifecycleOwner(), this::buildMenuItems);
        menuViewModel.getMainMenu().observe(MenuFragment.this.getViewLifecycleOwner(), this::buildMenuItems);

        // The header is chosen once per view. A session starting or ending later does not switch
        // it.
        if (menuViewModel.isSessionActive()) {
            binding.loggedHeader.loggedLayout.setVisibility(View.VISIBLE);
            binding.guestHeader.guestLayout.setVisibility(View.GONE);
            binding.loggedHeader.autologedText.setVisibility(View.INVISIBLE);
            menuViewModel.getProfileAvatar().observe(MenuFragment.this.getViewLifecycleOwner(), this::showProfileAvatar);
            // When login is required, the user name is shown. When it is not, the name is hidden.
            // If the check fails, the user name is shown anyway.
            menuViewModel.checkLoginRequired()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(@NonNull Boolean isLoginRequired) {
                            if (isLoginRequired) {
                                menuViewModel.getUserData()
                                        .observe(MenuFragment.this.getViewLifecycleOwner(),
                                                MenuFragment.this::showUserName);
                            } else {
                                binding.userNameText.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            menuViewModel.getUserData()
                                    .observe(MenuFragment.this.getViewLifecycleOwner(),
                                            MenuFragment.this::showUserName);
                        }
                    });
            menuViewModel.requestUserLocation()
                    .observe(MenuFragment.this.getViewLifecycleOwner(), this::onAutologinUserChanged);
            menuViewModel.getLocationPreference()
                    .observe(MenuFragment.this.getViewLifecycleOwner(), this::showAutologedText);

        } else {
            binding.loggedHeader.loggedLayout.setVisibility(View.GONE);
            binding.guestHeader.guestLayout.setVisibility(View.VISIBLE);
            // Guests see the banner according to the login state.
            menuViewModel.getLoginState().observe(MenuFragment.this.getViewLifecycleOwner(), this::updateBannerVisibility);
        }

        logger.info("-");
    }

    /**
     * Null is only logged and leaves the header unchanged. The change-profile text reads as the
     * login_arent_you string, a space, the shortened name and "?".
     */
    void showProfileAvatar(SelectedProfileAvatar selectedProfile) {
        logger.debug(" ---> resultAvatar");

        if (selectedProfile != null) {
            logger.info("resultAvatar :: OK");
            String username = ProfilesErrors.ellipsize(selectedProfile.getName());
            binding.loggedHeader.profileView.setTextView(username);
            username = getResources().getText(R.string.login_arent_you) + " " + username + "?";
            binding.loggedHeader.changeProfileText.setText(username);
            binding.loggedHeader.changeProfileText.setOnClickListener(this::onChangeProfileClicked);
            // The avatar URL is read from the third link, at index 2, so the profile needs at
            // least three links.
            String urlImagen = selectedProfile.getLinks().get(2).getHref();
            // Glide.with(this) ties the request to this fragment's lifecycle.
            RequestBuilder gda = Glide.with(this).load(urlImagen).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(avatarRequestOptions);
            gda.into(binding.loggedHeader.profileView.getAvatarView().avatarImage);
        } else {
            logger.info("resultAvatar :: ERROR");
        }
    }


    /**
     * Vertical scrolling is turned off in the layout manager, so the list does not scroll on its
     * own. Fixed size tells RecyclerView that adapter changes do not change its own size.
     */
    private void setupRecyclerView() {
        binding.menuRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {

            // Scrolling disabled on this axis
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.menuRecycler.setHasFixedSize(true);
        menuAdapter.setListener(this);
        binding.menuRecycler.setAdapter(menuAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity and the nav host id, so navigation happens in the
        // activity's graph.
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before the ViewModelProviders below, because they use the
        // injected factory.
        AndroidSupportInjection.inject(this);
        // Tied to this fragment's lifecycle. While it is active, back restores the overlay instead
        // of the default back handling.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                HomeActivity.restoreOverlay();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        menuViewModel = new ViewModelProvider(this, viewModelFactory).get(MainViewModel.class);
        userViewModel = new ViewModelProvider(this, viewModelFactory).get(DownloadsViewModel.class);
        // Activity scope lets the menu share the current fragment type and the promo flag with the
        // other screens.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // menuViewModel must already exist from onCreate, because the three setup calls below use
        // it.
        binding = MenuFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Phones get bottom-inset padding. On tablets the outside area closes the menu; its
        // binding field is null in layouts without it.
        if (!AppUtils.isTablet()) {
            AppUtils.applyBottomInsetsListener(binding.getRoot());
        } else {
            if (binding.externalLayout != null) {
                binding.externalLayout.setOnClickListener(this::onExternalMenuClicked);
            }
        }

        setupListeners();
        setupRecyclerView();
        observeViewModels();
        return binding.getRoot();
    }


    private void setupListeners() {
        binding.loggedHeader.loggedLayout.setOnClickListener(MenuFragment::onNoOpClickFirst);
        binding.guestHeader.guestLayout.setOnClickListener(MenuFragment::onNoOpClickSecond);
        binding.loggedHeader.profileView.getAvatarView().rootLayout.setOnClickListener(this::onAvatarClicked);
        // The avatar starts unclickable, with its edit icon disabled, until isProfileChangeEnabled
        // answers. An error enables both.
        binding.loggedHeader.profileView.getAvatarView().rootLayout.setClickable(false);
        binding.loggedHeader.profileView.getAvatarView().avatarEditIcon.setEnabled(false);
        menuViewModel.isProfileChangeEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {
                        binding.loggedHeader.profileView.getAvatarView().rootLayout.setClickable(aBoolean);
                        binding.loggedHeader.profileView.getAvatarView().avatarEditIcon.setEnabled(aBoolean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        binding.loggedHeader.profileView.getAvatarView().rootLayout.setClickable(true);
                        binding.loggedHeader.profileView.getAvatarView().avatarEditIcon.setEnabled(true);
                    }
                });
        binding.guestHeader.loginButton.setOnClickListener(this::navigateToLogin);
        binding.guestHeader.loginVoucherButton.setOnClickListener(this::onLoginButtonClicked);

        // Evaluated once per view creation. A later logout or login does not change the button.
        if (appPreferences.isUserLogged()) {
            binding.closeLoginButton.setVisibility(View.VISIBLE);
            binding.closeLoginButton.setOnClickListener(this::onCloseLoginClicked);
        } else {
            binding.closeLoginButton.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until the downloads button exists. Positive progress shows the bar; zero or
     * less hides it.
     */
    private void updateDownloadProgress() {
        if (downloadsBinding != null) {
            float progress = userViewModel.getDownloadProgress();
            if (progress > 0.0f) {
                showDownloadProgress(progress);
            } else {
                downloadsBinding.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Does nothing while the downloads button has not been built.
     */
    private void showDownloadProgress(float progress) {
        if (downloadsBinding != null) {
            downloadsBinding.progressBar.setVisibility(View.VISIBLE);
            downloadsBinding.progressBar.setProgress(progress);
        }
    }

    /**
     * Adapter callback. The submenu is looked up here for the analytics event.
     * onMainMenuSubmenuClicked then does its own lookup through loadSubmenusForItem for
     * navigation.
     */
    @Override
    public void onMainMenuItemClick(Item menuItem) {
        logger.info("---> MenuFragment onMainMenuItemClick");
        LiveDataUtils.observeOnce(menuViewModel.getSubmenu(menuItem.getId()),
                (Submenu submenu) -> this.onMainMenuSubmenuClicked(menuItem, submenu));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the lock taken in onResume.
        userViewModel.releaseLock();

    }

}
