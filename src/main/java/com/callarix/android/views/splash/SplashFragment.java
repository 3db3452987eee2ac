/*
 * Runs the launch screen: it plays two Lottie animations one after the other while SplashViewModel
 * initializes the app, then routes on the integer result that the view model publishes through its
 * navigation state. A result that arrives before the first animation ends is parked in
 * pendingResultState and replayed from the animation's end callback. A result that arrives while
 * the version popup is visible is parked in savedResult and replayed from onDismiss. The view
 * model's popup LiveData drives the popup, and its buttons open the store page, close the activity
 * or just dismiss it. Routing relies on onCreate having injected the factory and built both view
 * models, and on onActivityCreated having found the NavController.
 */
package com.callarix.android.views.splash;

import app.content.MapViewModelFactory;
import app.databinding.SplashFragmentBinding;
import app.dialog.VersionPopupFragment;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker.PixelTrackerBuilder;
import app.util.AppUtils;
import app.util.PlayServicesCheck;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.callarix.android.App;
import com.callarix.android.models.domain.VersionPopupInfo;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.home.HomeViewModel;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import kotlin.Unit;

import logging.Logger;

public class SplashFragment extends Fragment implements DialogInterface.OnDismissListener {
    /**
     * Injection target filled by AndroidSupportInjection in onCreate; both tracking methods reuse
     * this one builder for every event.
     */
    @Inject PixelTrackerBuilder tracker;
    /**
     * Factory for SplashViewModel; it must be injected before onCreate and initViewModel pass it
     * to ViewModelProvider.
     */
    @Inject
    MapViewModelFactory viewModelFactory;

    private SplashViewModel viewModel;
    private SplashFragmentBinding binding;
    private NavController navController;
    private HomeViewModel homeViewModel;
    /**
     * Current popup instance. showVersionPopup replaces it only when it is null or not added, and
     * handleInitResult checks whether it is visible to decide whether to hold a result back.
     */
    private VersionPopupFragment versionPopup;
    // 10: animación en curso; 20: animación terminada; otro valor: resultado pendiente
    private int pendingResultState;
    /**
     * Set together with savedResult when a result arrives while the popup is visible; onDismiss
     * reads both to replay it. savedResult starts at -1 and only matters while this flag is true.
     */
    private boolean resultPending=false;
    private int savedResult = -1;

    public SplashFragment() {
        Logger.d("SplashFragment");
    }

    /**
     * Called from onCreateView, where the view lifecycle owner already exists; the observers
     * registered here stop with the view's lifecycle.
     */
    @SuppressWarnings("unused")
    private void initViewModel() {
        Logger.d(" ---> initViewModel");
        // Same owner and class as in onCreate, so ViewModelProvider returns the instance already created
        // there.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class);
        // Exceptions are only logged. Observers or initApp after the failing call do not run.
        try {
            viewModel.popupLiveData.observe(getViewLifecycleOwner(), this::showVersionPopup);
            // Drops the navigation-state observers this view owner already has, so
            // handleInitResult is attached to it only once.
            viewModel.getNavigationState().removeObservers(getViewLifecycleOwner());
            viewModel.getNavigationState().observe(getViewLifecycleOwner(), this::handleInitResult);
            // Starts initialization only after both observers exist; its result reaches
            // handleInitResult and any version info reaches showVersionPopup.
            viewModel.initApp(PlayServicesCheck.isPlayServicesAvailable(requireContext()));
        } catch (Exception ex) {
            Logger.e(ex);
        }
    }

    /**
     * Fallback handed to HomeActivity.handleDeeplink for result 1; it goes to the load-content
     * destination.
     */
    private void onLoadContentRequested() {
        navigateToLoadContent();
    }

    /**
     * Action of the result -2 snackbar; it ignores the view and only forwards to the view model.
     */
    @SuppressWarnings("unused")
    private void onAnonymousLoginClicked(View v) {
        viewModel.isShowConditions();
    }

    /**
     * Every branch returns Unit.INSTANCE, which the lambda in showVersionPopup hands back to the
     * popup's listener.
     */
    private Unit handleVersionPopupButton(VersionPopupInfo info, VersionPopupInfo.Companion.ButtonType action) {
        switch (action) {
            case MARKET:
                // Tracking and dismissal run only if startActivity succeeds. If no activity in the
                // given store package handles the intent, it throws, and a blocking popup then
                // stays open.
                try {
                    openStorePage(info.getStorePackage());
                    trackStoreClickEvent(info.getStorePackage(), info.getPixel_m(), info.getPixel_p());
                    versionPopup.dismiss();
                } catch (Exception ex) {
                    // Si no es obligatoria, se cierra el popup
                    if (!info.isBlocking()) {
                        versionPopup.dismiss();
                    }
                }
                break;

            case CLOSE:
                // Finishes the hosting activity as well, so the app leaves the splash screen
                // instead of routing a result.
                versionPopup.dismiss();
                getActivity().finish();
                break;

            default:
                // Any other button only dismisses; if a result was held back, onDismiss may then
                // replay it.
                versionPopup.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a market details URI from this app's own package name, not from storePackage, and
     * restricts the intent to storePackage so that only that store app can handle it.
     */
    private void openStorePage(String storePackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName()));
        intent.setPackage(storePackage);
        startActivity(intent);
    }

    /**
     * Routes an initialization result or defers it. Example: result 3 arrives while the first
     * animation runs, so pendingResultState goes from 10 to 3 and the method returns. When the
     * animation ends, 3 != 10, so this method runs again with 3; the check now fails and the
     * switch navigates to auto-login. If the animation ends first, the state becomes 20 and a
     * later result goes straight to the switch.
     */
    @SuppressWarnings("unused")
    private void handleInitResult(int result) {
        Logger.i(" ---> resultInitApp :: result : %s, resultAndState: %d", result, pendingResultState);
        if (pendingResultState == 10) {
            pendingResultState = result;
            return; //animación no terminada, sigo esperando
        }
        // A visible popup holds the result back; only the latest result is kept, because each new
        // one overwrites savedResult.
        if (versionPopup!=null && versionPopup.isVisible()){
            resultPending=true;
            savedResult=result;
        }else {
            // The flag is cleared before routing, so a later dismiss does not replay the same
            // result.
            resultPending=false;
            // Códigos de resultado de la inicialización de la app
            switch (result) {
                // Every case that navigates calls prefetchInit first. The -1 and -2 cases only
                // show a message, and a code with no case does nothing. With no fragment
                // arguments, goToDownloads is false and actionInDownloads is 0.
                case 1:
                    viewModel.prefetchInit();
                    boolean goToDownloads = false;
                    int actionInDownloads = 0;
                    if (getArguments() != null) {
                        goToDownloads = getArguments().getBoolean("goToDownloads", false);
                        actionInDownloads = getArguments().getInt("actionInDownloads", 0);
                    }
                    // Downloads takes precedence and leaves any deep link in savedState. Otherwise
                    // a stored deep link goes to HomeActivity with onLoadContentRequested as its
                    // fallback and is then cleared, so it is handled once; with no deep link the
                    // default content screen opens.
                    if (goToDownloads) {
                        SplashNavActions.DownloadsAction actionDownloads = SplashNavActions.downloadsAction();
                        actionDownloads.setActionInDownloads(actionInDownloads);
                        navController.navigate(actionDownloads);
                    } else if (viewModel.savedState != null) {
                        ((HomeActivity) getActivity()).handleDeeplink(viewModel.savedState, false, this::onLoadContentRequested);
                        viewModel.savedState = null;

                    } else
                        navController.navigate(SplashNavActions.loadContentAction());
                    break;

                case 3:
                    viewModel.prefetchInit();
                    navController.navigate(SplashNavActions.autoLoginAkAction());
                    break;
                case 2:    // Usuario guardado, pero desvinculado
                    viewModel.prefetchInit();
                    homeViewModel.setFragmentType(HomeViewModel.FragmentType.LOGIN_UNLINKED);
                    // The deep link, possibly null, travels as an argument of the action and is
                    // then cleared from the view model.
                    SplashNavActions.LoginAfterUnlinkedAction loginUnlinked = SplashNavActions.loginAfterUnlinkedAction();
                    loginUnlinked.setDeepLinkBundle(viewModel.savedState);
                    navController.navigate(loginUnlinked);
                    viewModel.savedState = null;
                    break;

                case 4:
                    viewModel.prefetchInit();
                    // Only autologin is set to true; the other profile arguments keep the defaults
                    // from ProfilesAction.getArguments.
                    SplashNavActions.ProfilesAction profileAction = SplashNavActions.profilesAction();
                    profileAction.setAutologin(true);
                    navController.navigate(profileAction);
                    break;

                case -1:
                    // The indefinite message is shown only when some network type is reported;
                    // with no network this case shows nothing and does not navigate.
                    String networkType = AppUtils.getNetworkType(App.appContext);
                    if (!networkType.equals(AppUtils.noneType)) {
                        Snackbar snackbar = Snackbar.make(requireActivity().findViewById(android.R.id.content), "Servicios no disponibles. Inténtalo mas tarde.", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setTextColor(requireActivity().getResources().getColor(R.color.white));
                        snackbar.show();
                    }
                    break;

                case -2:
                    // Same network check as -1; the snackbar action calls onAnonymousLoginClicked.
                    networkType = AppUtils.getNetworkType(App.appContext);
                    if (!networkType.equals(AppUtils.noneType)) {
                        Snackbar snackbar = Snackbar.make(requireActivity().findViewById(android.R.id.content), "Error de autenticación.", Snackbar.LENGTH_INDEFINITE).setAction("Ir a anónimo", this::onAnonymousLoginClicked);
                        snackbar.setTextColor(requireActivity().getResources().getColor(R.color.white));
                        snackbar.show();
                    }
                    break;

                case -3:
                    viewModel.prefetchInit();
                    navController.navigate(SplashNavActions.incidenceModeAction());
                    break;
            }
        }
    }

    /**
     * Both tracking methods send type code 13 with the same page title and turn null pixel values
     * into empty strings. This one uses the click host and adds a single key/value pair that pairs
     * MARKET_KEY with the store package.
     */
    private void trackStoreClickEvent(String storePackage, @Nullable String pixelM, @Nullable String pixelP) {
        tracker.setTypeCode(13).setPageTitle(PixelConstants.MARKED_TYPE).setPixelHost(PixelConstants.CK_OPTION_EVENT).setFeatureName(pixelM == null ? "" : pixelM).setSourceName(pixelP == null ? "" : pixelP).setKeyList(new String[]{PixelConstants.MARKET_KEY}).setValueList(new String[]{storePackage}).build();
    }

    /**
     * Impression event for the popup: it uses the view host and sets no key/value lists.
     */
    private void trackPopupShown(@Nullable String pixelM, @Nullable String pixelP) {
        tracker.setTypeCode(13).setPageTitle(PixelConstants.MARKED_TYPE).setPixelHost(PixelConstants.VIEW_TYPE).setFeatureName(pixelM == null ? "" : pixelM).setSourceName(pixelP == null ? "" : pixelP).build();
    }

    /**
     * The listener lambda captures this info, so the buttons act on the values of the popup that
     * was shown. The impression is tracked only when a new popup is created.
     */
    private void showVersionPopup(VersionPopupInfo info) {
        if (info == null) return;
        // A new popup is built and tracked only when none exists or the existing one is not added.
        // Otherwise repeated info is ignored.
        if (versionPopup == null || (versionPopup != null && !versionPopup.isAdded())) {
            versionPopup = new VersionPopupFragment();
            versionPopup.setInfo(info);
            versionPopup.setListener(action -> handleVersionPopupButton(info, action));
            versionPopup.show(getChildFragmentManager(), "VersionPopupDialogFragment");
            trackPopupShown(info.getPixel_m(), info.getPixel_p());
        }
    }

    /**
     * The bundle is read by results 1 and 2 in handleInitResult, which clear it after use unless
     * result 1 goes to downloads.
     */
    @SuppressWarnings("unused")
    public void setDeepLinkBundle(Bundle bundle) {
        // Only valid after onCreate has created viewModel.
        viewModel.savedState = bundle;
    }

    /**
     * Also reached as the deep-link fallback through onLoadContentRequested; it needs
     * navController from onActivityCreated.
     */
    public void navigateToLoadContent() {
        navController.navigate(SplashNavActions.loadContentAction());
    }

    /**
     * LiveData delivers only to started observers, and the fragment starts after this callback, so
     * an observed result finds navController already set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d( "onCreate");
        super.onCreate(savedInstanceState);
        // Must run before the provider call below, which reads viewModelFactory.
        AndroidSupportInjection.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class);
        // Obtained from the provider on the activity, not on this, so it is not tied to this fragment's
        // scope.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Reset on every creation, so any result that arrives before the first animation ends is
        // held back.
        pendingResultState=10;
        viewModel.stopAdsIfNeededPublic();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("onCreateView");
        binding = SplashFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        LottieAnimationView first = binding.firstAnimation;
        LottieAnimationView second = binding.secondAnimation;

        //Para continuar usando el home_activity, solo hago setFragmentType (si aún no lo está).
        if (homeViewModel.getFragmentType() != HomeViewModel.FragmentType.SPLASH)
            homeViewModel.setFragmentType(HomeViewModel.FragmentType.SPLASH);

        // When the first animation ends, it is hidden and the second starts. Then either the
        // result held in pendingResultState is routed at once, or the state becomes 20 so that the
        // next result is routed directly.
        first.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {    }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d("Lottie animation END");
                first.setVisibility(View.GONE);
                second.playAnimation();
                //si se me entregó un resultado
                if (pendingResultState != 10) {
                    handleInitResult(pendingResultState);
                } else
                    pendingResultState = 20;
            }
            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });

        initViewModel();
        return binding.getRoot();
     }

    /**
     * Replays the result held back while the popup was visible; handleInitResult clears
     * resultPending when it routes that result.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (resultPending)
            handleInitResult(savedResult);
    }
}
