/*
 * Shows a login error screen whose title, explanation, visible links and close action are chosen
 * from an integer attempt code, then sends the user back toward Home. onCreate injects the
 * factory, obtains a fragment-scoped MainViewModel plus the activity-scoped LoginSharedViewModel
 * and HomeViewModel, and registers a Back handler. onActivityCreated looks up the NavController.
 * onCreateView inflates the binding, reads the code once per instance, lays out the screen, resets
 * the shared attempts, formats the forgot link and observes the logout signal. Every exit first
 * clears credentials, sets the login result to true and clears HomeActivity's menu state, then
 * either pops the back stack or navigates to the Home fragment with Home marked as refreshing.
 */
package com.callarix.android.views.login.views.loginError;

import app.util.AppUtils;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.content.MapViewModelFactory;

import app.databinding.LoginErrorFragmentBinding;

import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.home.HomeViewModel;

import es.belbefen.yomvi.R;

import app.login.HtmlFormatter;
import app.login.LoginMediatorResult;

import app.viewmodel.LoginSharedViewModel;
import app.viewmodel.MainViewModel;

import dagger.android.support.AndroidSupportInjection;

import app.navigation.LoginNavDirections;

import logging.Logger;

public class LoginErrorFragment extends Fragment {

    // ===== Factoría de ViewModels =====
    MapViewModelFactory viewModelFactory;

    // ===== ViewModels =====
    private MainViewModel loginErrorViewModel;        // ViewModel del Fragment actual
    /**
     * Obtained from the activity's ViewModelProvider, so the attempt code read here, and the
     * credentials and login result written here, are shared with other fragments of the same
     * activity.
     */
    private LoginSharedViewModel errorStateViewModel; // ViewModel compartido a nivel de Activity

    /**
     * Set in onCreateView and nulled in onDestroyView, so setupForgotLinkText and the layout code
     * may only run while a view exists.
     */
    private LoginErrorFragmentBinding binding;
    /**
     * Stays null until onActivityCreated, and both return methods dereference it, so they rely on
     * that lookup having run.
     */
    private NavController navController;
    /**
     * Set by the not-provisioned help link. onResume consumes it, so that return to Home happens
     * on the next resume, not at click time.
     */
    private boolean pendingNavigation = false;
    /**
     * Attempt code read once per fragment instance and kept across view and configuration
     * recreation.
     */
    private static final String KEY_ATTEMPT_CODE = "attempt_code";
    /**
     * The code that selects the layout in onCreateView. It is written to the saved-state bundle so
     * that a recreated instance can restore it.
     */
    private int attemptCode;
    /**
     * Guards the read so that a second onCreateView in the same instance reuses attemptCode
     * instead of asking the shared ViewModel again, whose attempts have already been reset by
     * then.
     */
    private boolean attemptCodeRead = false;

    // --------------------------------------------------------------
    // Constructor del Fragment
    // --------------------------------------------------------------
    public LoginErrorFragment() {
        Logger.debug("Constructor");
    }

    // --------------------------------------------------------------
    // Manejar evento click de botones del layout
    // --------------------------------------------------------------
    private void onGotItClick(View view) {
        // Got it, retry, the code 6 close and the code 3 close only pop back through returnToHome.
        // The other close handlers use returnToHomeWithArgs, which also refreshes Home.
        returnToHome();
    }

    private void onRetryClick(View view) {
        returnToHome();
    }

    private void onSoloLiteDthClick(View view) {
        returnToHome();
    }

    private void onUnavailableCloseClick(View view) {
        returnToHomeWithArgs();
    }

    private void onWrongVoucherCloseClick(View view) {
        returnToHomeWithArgs();
    }

    private void onExpiredVoucherCloseClick(View view) {
        returnToHomeWithArgs();
    }

    private void onEmptyVoucherCloseClick(View view) {
        returnToHome();
    }

    private void onMaxDevicesCloseClick(View view) {
        returnToHomeWithArgs();
    }

    private void onNoIptvCloseClick(View view) {
        returnToHomeWithArgs();
    }

    private void onNotProvisionedCloseClick(View view) {
        returnToHomeWithArgs();
    }

    private void onNotProvisionedHelpClick(View view) {
        // Favourites are cleared at once, but the return to Home waits for onResume through
        // pendingNavigation.
        loginErrorViewModel.clearFavourites();
        pendingNavigation = true;
    }

    // --------------------------------------------------------------
    // Resultado del proceso de login SD
    // --------------------------------------------------------------
    protected HomeViewModel homeViewModel;
    /**
     * Called for each logout signal value. Only a non-null URL leads anywhere, and it is opened in
     * the secure web view.
     */
    private void handleResult(LoginMediatorResult result) {

        if (result.getUrl() != null) {
            //Abrir web SD si URL no nula.
            showSdMessage(result.getUrl());
        }
    }

    // --------------------------------------------------------------
    // Navegación hacia Home y limpieza de su estado
    // --------------------------------------------------------------
    private void returnToHome() {
        // Shared state is updated before the pop, so the destination underneath already finds
        // cleared credentials and a true login result when it is shown.
        errorStateViewModel.clearCredentials();
        errorStateViewModel.setLoginResult(true);
        HomeActivity.clearMenuState();
        // Returns to whatever destination lies under this one in the activity's graph, unlike
        // returnToHomeWithArgs, which navigates to the Home fragment by action.
        navController.popBackStack();
    }

    // --------------------------------------------------------------
    // Mostrar la pantalla web de SD
    // --------------------------------------------------------------
    private void showSdMessage(String url) {
        Logger.info("---> resultRequestSD() : %s", url);

        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the signal arrives.
        AppUtils.openSecureWebView(requireActivity(), url);
    }


    // --------------------------------------------------------------
    // Configura el texto del enlace
    // --------------------------------------------------------------
    private void setupForgotLinkText() {
        // Needs both binding and loginErrorViewModel, so it only runs from onCreateView after both
        // exist. The text is set on the link view even when that view is hidden.
        String forgotPassTextTag = getString(R.string.login_did_you_forgot_user_or_pass);

        // Formatea el texto y lo asigna al enlace secundario
        binding.loginErrorFragmentTextviewForgottenLinks.setText(HtmlFormatter.format(loginErrorViewModel, forgotPassTextTag));

        // Activa el clicable del enlace HTML
        binding.loginErrorFragmentTextviewForgottenLinks.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // --------------------------------------------------------------
    // Observa resultado del proceso de Login
    // --------------------------------------------------------------
    private void observeResult() {
        Logger.info("+");
        // Bound to the view lifecycle, so the observer goes away with the view and is added again
        // by the next onCreateView. If the signal already holds a value, the new observer receives
        // it at once, so a recreated view calls handleResult again with that value.
        loginErrorViewModel.getLogoutSignal().observe(getViewLifecycleOwner(), b_ -> handleResult(b_));
        Logger.info("-");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the code is saved, not the read flag. A new instance restoring from this bundle
        // therefore takes the code from it, because the shared value has already been reset.
        outState.putInt(KEY_ATTEMPT_CODE, attemptCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy. Nothing may touch binding until the
        // next onCreateView.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (pendingNavigation) {
            // The flag is cleared before navigating, so a later resume does not trigger a second
            // return to Home.
            pendingNavigation = false;
            returnToHome();
        }
    }

    // --------------------------------------------------------------
    // Ciclo de vida de fragmento
    // --------------------------------------------------------------
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.debug("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Same cleanup as returnToHome. It then flags Home as refreshing through the activity-scoped
     * HomeViewModel and navigates forward with the generated action instead of popping.
     */
    protected void returnToHomeWithArgs() {
        errorStateViewModel.clearCredentials();
        errorStateViewModel.setLoginResult(true);
        HomeActivity.clearMenuState();
        homeViewModel.setRefreshing(true);
        navController.navigate(LoginNavDirections.actionLoadHomeFragment());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looks up the controller of the activity's home_activity_nav_host view, so both return
        // paths act on that activity-level graph.
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug("onCreate");
        // AndroidSupportInjection.inject must run before the first ViewModelProvider call, because it
        // fills viewModelFactory.
        super.onCreate(savedInstanceState);

        // Inyección de dependencias
        AndroidSupportInjection.inject(this);

        // Obtiene el ViewModel del Fragment actual
        loginErrorViewModel = new ViewModelProvider(this, viewModelFactory).get(MainViewModel.class);

        // Obtiene el estado de error compartido
        errorStateViewModel = new ViewModelProvider(requireActivity()).get(LoginSharedViewModel.class);

        // Obtiene el viewModel de Home
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        // Resetea el menú de estado
        HomeActivity.resetMenuCache();

        // Regresa al pulsar "Volver atrás"
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back takes the same path as Got it: cleanup, then a plain pop, whatever the
                // error code.
                returnToHome();
            }
        };

        // Tied to this fragment's lifecycle, so it intercepts Back only while the fragment is at
        // least started, and it is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Logger.debug("onCreateView");

        // Inflated without the container. The root returned at the end is attached by the fragment
        // framework.
        binding = LoginErrorFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());

        // The exit button always acts as "Got it", whatever the code.
        binding.loginErrorFragmentButtonExit.setOnClickListener(this::onGotItClick);
        // Hidden for every code first. Only code 7 makes it visible again and attaches a listener.
        binding.loginErrorFragmentTextviewActivateKeys.setVisibility(View.GONE);

        // ==========================================================
        // Configuración de textos y listeners según código de error
        // ==========================================================
        if (!attemptCodeRead) {
            // For example, on a first show with the shared attempts at 4, the code becomes 4 and
            // the max-devices layout is used. After recreation, the new instance reads 4 back from
            // the bundle. A bundle without the key yields 0, which is the credentials error
            // layout.
            attemptCode = savedInstanceState != null
                    ? savedInstanceState.getInt(KEY_ATTEMPT_CODE)
                    : errorStateViewModel.getAttempts();
            attemptCodeRead = true;
        }
        switch (attemptCode) {
            // Code 0 is the only case that keeps the subtitle and the forgot link visible and
            // offers retry. Codes outside 0 to 8 keep the layout defaults and attach no close
            // button listener.
            case 0:
                binding.loginErrorFragmentTextviewSubtitle.setVisibility(View.VISIBLE);
                binding.loginErrorFragmentTextviewExplication.setText(R.string.login_check_out_user_or_pass);
                binding.loginErrorFragmentTextviewForgottenLinks.setVisibility(View.VISIBLE);
                binding.loginErrorFragmentButtonClose.setText(R.string.login_retry);
                binding.loginErrorFragmentTextviewTitle.setText(R.string.login_access_error);
                binding.loginErrorFragmentButtonClose.setOnClickListener(this::onRetryClick);
                break;

            // Codes 1 to 8 share the close label and hide the subtitle and the link. They differ
            // only in explanation, title and close action.
            case 1:
                binding.loginErrorFragmentTextviewSubtitle.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentTextviewExplication.setText(R.string.login_voucher_error_wrong_desc);
                binding.loginErrorFragmentTextviewForgottenLinks.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentButtonClose.setText(R.string.login_close);
                binding.loginErrorFragmentTextviewTitle.setText(R.string.login_access_error);
                binding.loginErrorFragmentButtonClose.setOnClickListener(this::onWrongVoucherCloseClick);
                break;

            case 2:
                binding.loginErrorFragmentTextviewSubtitle.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentTextviewExplication.setText(R.string.login_voucher_error_expired_desc);
                binding.loginErrorFragmentTextviewForgottenLinks.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentButtonClose.setText(R.string.login_close);
                binding.loginErrorFragmentTextviewTitle.setText(R.string.login_access_error);
                binding.loginErrorFragmentButtonClose.setOnClickListener(this::onExpiredVoucherCloseClick);
                break;

            // Code 3 also replaces the title, and it closes with a plain pop, without
            // refreshing Home.
            case 3:
                binding.loginErrorFragmentTextviewSubtitle.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentTextviewExplication.setText(R.string.login_voucher_error_empty_desc);
                binding.loginErrorFragmentTextviewForgottenLinks.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentButtonClose.setText(R.string.login_close);
                binding.loginErrorFragmentTextviewTitle.setText(R.string.login_voucher_error_title_empty);
                binding.loginErrorFragmentButtonClose.setOnClickListener(this::onEmptyVoucherCloseClick);
                break;

            case 4:
                binding.loginErrorFragmentTextviewSubtitle.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentTextviewExplication.setText(R.string.login_voucher_error_max_devices);
                binding.loginErrorFragmentTextviewForgottenLinks.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentButtonClose.setText(R.string.login_close);
                binding.loginErrorFragmentTextviewTitle.setText(R.string.login_access_error);
                binding.loginErrorFragmentButtonClose.setOnClickListener(this::onMaxDevicesCloseClick);
                break;

            case 5:
                binding.loginErrorFragmentTextviewSubtitle.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentTextviewExplication.setText(R.string.login_sso_error_no_iptv);
                binding.loginErrorFragmentTextviewForgottenLinks.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentButtonClose.setText(R.string.login_close);
                binding.loginErrorFragmentTextviewTitle.setText(R.string.login_access_error);
                binding.loginErrorFragmentButtonClose.setOnClickListener(this::onNoIptvCloseClick);
                break;

            case 6:
                binding.loginErrorFragmentTextviewSubtitle.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentTextviewExplication.setText(R.string.login_sso_error_solo_lite_dth);
                binding.loginErrorFragmentTextviewForgottenLinks.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentButtonClose.setText(R.string.login_close);
                binding.loginErrorFragmentTextviewTitle.setText(R.string.login_access_error);
                // Code 6 also closes with a plain pop, like code 3, although it sits among the SSO
                // codes that refresh Home.
                binding.loginErrorFragmentButtonClose.setOnClickListener(this::onSoloLiteDthClick);
                break;

            case 7:
                binding.loginErrorFragmentTextviewSubtitle.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentTextviewExplication.setText(R.string.login_sso_error_no_provisionado);
                // Code 7 is the only case that shows the activate-keys link. It has two exits:
                // close returns at once with a Home refresh, while help defers its return to
                // onResume.
                binding.loginErrorFragmentTextviewActivateKeys.setVisibility(View.VISIBLE);
                binding.loginErrorFragmentTextviewForgottenLinks.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentButtonClose.setText(R.string.login_close);
                binding.loginErrorFragmentTextviewTitle.setText(R.string.login_access_error);
                binding.loginErrorFragmentButtonClose.setOnClickListener(this::onNotProvisionedCloseClick);
                binding.loginErrorFragmentTextviewActivateKeys.setOnClickListener(this::onNotProvisionedHelpClick);
                break;

            case 8:
                binding.loginErrorFragmentTextviewSubtitle.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentTextviewExplication.setText(R.string.login_temporarily_service_unavailable);
                binding.loginErrorFragmentTextviewForgottenLinks.setVisibility(View.INVISIBLE);
                binding.loginErrorFragmentButtonClose.setText(R.string.login_close);
                binding.loginErrorFragmentTextviewTitle.setText(R.string.login_access_error);
                binding.loginErrorFragmentButtonClose.setOnClickListener(this::onUnavailableCloseClick);
                break;
        }

        // Reset right after the layout has been chosen, so each code is used only once. A
        // recreated view uses the code kept by this fragment.
        errorStateViewModel.resetAttempts();

        // Configura el texto del loginErrorFragmentTextviewForgottenLinks
        setupForgotLinkText();

        // Observa resultado del logout
        observeResult();


        // Retorna el layout final
        return binding.getRoot();
    }
}
