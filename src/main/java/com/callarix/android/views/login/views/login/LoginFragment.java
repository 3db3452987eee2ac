/*
 * Login form screen. Two text fields copy their text into the activity-scoped LoginSharedViewModel
 * (the field bound as passwordInput feeds user, usernameInput feeds pass), and the submit button
 * is enabled only while both are non-empty. Submitting sends an analytics pixel and starts
 * doClassicLogin on the fragment-scoped MainViewModel, and results arriving through the
 * getUserSettings LiveData are dispatched by openLoginResult by message type to the profile
 * screen, error screens with an attempts code, web pages or the multi-offer list. Back presses go
 * through a callback registered in onCreate, and the activity-scoped HomeViewModel is flagged for
 * refresh when returning home.
 */
package com.callarix.android.views.login.views.login;

import app.content.MapViewModelFactory;
import app.databinding.LoginFragmentBinding;
import app.login.LoginMediatorResult;
import app.login.MaskedPasswordTransformation;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;
import app.util.AppUtils;
import app.viewmodel.LoginSharedViewModel;
import app.viewmodel.MainViewModel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.callarix.android.models.database.entities.signonModel.Offer;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.home.HomeViewModel;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import login.LoginFragmentArgs;

import logging.Logger;

/**
 * A simple {@link Fragment} subclass.
 */
public class LoginFragment extends Fragment {

    @Inject
    MapViewModelFactory viewModelFactory;
    /**
     * Created in onCreate scoped to this fragment; loginViewModel and homeViewModel come from the
     * activity, so their state outlives this fragment and is shared with other fragments of the
     * activity.
     */
    protected MainViewModel viewModel;
    protected HomeViewModel homeViewModel;
    protected LoginSharedViewModel loginViewModel;
    @Inject
    protected PixelTracker.PixelTrackerBuilder tracker;
    private LoginFragmentBinding binding;
    protected NavController navController;

    public LoginFragment() {
        Logger.d("Constructor");
        // Required empty public constructor
    }

    private void requestSignon() {
        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.CK_OPTION_EVENT)
                .setFeatureName(PixelConstants.LOGIN_PROCESS_SECTION)
                .setSourceName(PixelConstants.IDENTIFY_ACTION)
                .setKeyList(new String[]{PixelConstants.OPTION_KEY})
                .setValueList(new String[]{PixelConstants.LOGIN_ACTION})
                .build();

        // Cleared before each login; onLoadingChanged later passes this value to clearVoucher.
        loginViewModel.accountNumber = null;
        binding.headerLayout.setVisibility(View.VISIBLE);
        // subscribe() is called without handlers, so this method does not react to the login
        // outcome itself.
        viewModel.doClassicLogin(loginViewModel.user, loginViewModel.pass)
                .subscribe();
        Logger.i(" <--- requestSignonProcess");
    }

    /**
     * The Boolean is ignored: any emitted value, true or false, leads home.
     */
    private void onHomeRequested(Boolean isSuccess) {
        navigateBackHome();
    }

    private void onRetryClick(View view) {

        // Retry via the logo re-requests home data, and a delivered result then navigates home
        // through onHomeRequested.
        observeHomeRequest();
    }

    /**
     * Toggles the password between shown and masked, keeping the cursor position.
     */
    private void onPasswordVisibilityClick(final View view) {
        // The toggle works on usernameLayout's field, which is also the field whose text is stored
        // as loginViewModel.pass.
        final EditText editText = binding.usernameLayout.getEditText();
        if (editText == null) return;
        final int cursorPosition = editText.getSelectionEnd();
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(null);
        } else {
            // Same masking choice as in onCreateView: platform dots on Samsung devices,
            // MaskedPasswordTransformation elsewhere.
            editText.setTransformationMethod(AppUtils.isSamsung() ? PasswordTransformationMethod.getInstance() : new MaskedPasswordTransformation());
        }
        // getSelectionEnd returns -1 when the field has no selection, so the cursor is restored
        // only for a real position.
        if (cursorPosition >= 0) {
            editText.setSelection(cursorPosition);
        }
    }

    /**
     * Driven by getVoucherAvailable: true shows buttonsLayout, false removes it from the layout
     * with GONE.
     */
    private void setProgressVisibility(Boolean value) {
        binding.buttonsLayout.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * Done from the keyboard submits only when the submit button (subtitle) is enabled, so the
     * empty-field rule of updateLoginButtonState also guards keyboard submit.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.subtitle.isEnabled()) {
                requestSignon();
            }
            // Returning false in every case lets the framework's default handling of the editor
            // action still run.
            return false;
        }
        return false;
    }

    private void onSubmitClick(View view) {
        requestSignon();
    }

    /**
     * Sends the quad-play pixel and then logs out through the view model.
     */
    private void onLoginSubmit(View view) {
        sendSignonPixel();
        viewModel.logout();
    }

    private void onSignupClick(View view) {
        navController.navigate(LoginFragmentDirections.actionLoadLoginVoucher());
    }

    /**
     * Gaining focus on formLayout hides the keyboard rather than showing it.
     */
    private void onUserFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            AppUtils.hideKeyboard(requireActivity());
        }
    }


    /**
     * Clearing usernameInput fires its watcher, which sets pass to an empty string, hides the end
     * icon and disables submit; the flag is then reset to false so the clear is not repeated.
     */
    private void onClearPasswordChanged(Boolean clear) {
        if (clear) {
            binding.usernameInput.setText("");
            loginViewModel.setLoginResult(false);
        }
    }

    /**
     * On true: show the header, clear the voucher for the stored account number, then reset the
     * flag so the same value does not trigger again.
     */
    private void onLoadingChanged(Boolean value) {
        if (value) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            viewModel.clearVoucher(loginViewModel.accountNumber);
            loginViewModel.setUnlinkResult(false);
        }
    }

    private void onResultChanged(LoginMediatorResult result) {
        Logger.d("Result has changed");
        openLoginResult(result);
    }

    /**
     * Navigation arguments take an array, so the list is copied to Offer[]; a null list throws at
     * size() in the log call.
     */
    private void openMultiOffersFragment(List<Offer> offers) {
        Logger.d(" ----> openMultiOfertasFragment : %s", offers.size());
        navController.navigate(LoginFragmentDirections.actionLoadLoginMultiOffers(offers.toArray(new Offer[]{})));
    }

    private void openUrl(String url) {
        if (url != null) {
            final Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Maps the init-data code to a screen. Example: 404 opens the data-error screen, 401
     * re-requests home data, -1 opens the error screen, and any other code such as 500 sets
     * attempts to 8 before opening the same error screen.
     */
    private void handleInitDataResult(int errorCode) {
        Logger.d(" resultRequestInitData()");
        if (errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
            Logger.d("---> resultRequestInitData()");
            navController.navigate(LoginFragmentDirections.actionLoadLoginDataError());

        } else if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            observeHomeRequest();
        } else if (errorCode == -1) {
            navController.navigate(LoginFragmentDirections.actionLoadLoginError());

        } else {
            loginViewModel.setAttempts(8);
            navController.navigate(LoginFragmentDirections.actionLoadLoginError());
        }
    }

    /**
     * With stored credentials, they are cleared, the profile is refreshed and the profile screen
     * opens; without them the error screen opens.
     */
    private void handleSignonResult() {
        Logger.d("---> resultSignon()");
        if (!loginViewModel.hasNoCredentials()) {
            loginViewModel.clearCredentials();
            viewModel.refreshProfile();
            final LoginFragmentDirections.ActionLoadProfileFragment action = LoginFragmentDirections.actionLoadProfile();
            // fromMenu mirrors loggedIn, which onCreate sets when the screen was opened from the
            // menu.
            action.setFromMenu(viewModel.loggedIn);
            navController.navigate(action);
        } else {
            openLoginErrorFragment();
        }
    }

    private void sendSignonPixel() {

        Logger.d("Pixel:signon4P");

        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.CK_OPTION_EVENT)
                .setFeatureName(PixelConstants.LOGIN_PROCESS_SECTION)
                .setSourceName(PixelConstants.IDENTIFY_ACTION)
                .setKeyList(new String[]{PixelConstants.OPTION_KEY})
                .setValueList(new String[]{PixelConstants.QUAD_PLAY_CODE})
                .build();
    }

    /**
     * Links are placed at fixed character offsets 14–21 and 24–34 of the localized string, so each
     * translation must keep the linked words at those positions and be at least 34 characters
     * long, or setSpan throws.
     */
    private void setupClickableLinks() {
        SpannableString ss = new SpannableString(getString(R.string.login_did_you_forgot_user_or_pass));
        ClickableSpan userLinkClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                tracker.setTypeCode(13)
                        .setPageTitle(PixelConstants.MARKED_TYPE)
                        .setPixelHost(PixelConstants.CK_OPTION_EVENT)
                        .setFeatureName(PixelConstants.LOGIN_PROCESS_SECTION)
                        .setSourceName(PixelConstants.REMEMBER_USER_ACTION)
                        .build();
                Logger.d("onClick");
                viewModel.forgetUser();
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the colour and other link styling from super but drops the underline.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan passLinkClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                tracker.setTypeCode(13)
                        .setPageTitle(PixelConstants.MARKED_TYPE)
                        .setPixelHost(PixelConstants.CK_OPTION_EVENT)
                        .setFeatureName(PixelConstants.LOGIN_PROCESS_SECTION)
                        .setSourceName(PixelConstants.REMEMBER_PASSWORD_ACTION)
                        .build();
                Logger.d("onClick");
                viewModel.clearUserData();
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(userLinkClickableSpan, 14, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(passLinkClickableSpan, 24, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.registerText.setText(ss);
        binding.registerText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateLoginButtonState() {
        // Both stored strings must be non-empty; for example user "a" with pass "" leaves submit
        // disabled.
        binding.subtitle.setEnabled(loginViewModel.user.length() > 0 && loginViewModel.pass.length() > 0);
    }

    /**
     * Lifecycle methods
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.d("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Marks home for refresh, then pops nav_graph inclusive and opens homeFragment, so no earlier
     * screen remains beneath home.
     */
    protected void navigateBackHome() {
        Logger.d(" ---> backHome()");
        AppUtils.hideKeyboard(requireActivity());
        homeViewModel.setRefreshing(true);
        final NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build();
        navController.navigate(R.id.homeFragment, null, options);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);

    }

    /**
     * Count 0 shows the content and adds the avatar-URL observer if none is attached yet. Any
     * other count uses INVISIBLE, so the layout keeps its space.
     */
    void onLoadingVisibilityChanged(Integer count) {
        if (count == 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            if (!viewModel.getAvatarUrlLive().hasObservers()) {
                viewModel.getAvatarUrlLive().observe(getViewLifecycleOwner(), this::onSignOnUrl);
            }

        } else {
            binding.contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("onCreate");
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MainViewModel.class);
        loginViewModel = new ViewModelProvider(requireActivity()).get(LoginSharedViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // this screen must be opened with a Bundle.
        final LoginFragmentArgs args = LoginFragmentArgs.fromBundle(requireArguments());
        // Each flag acts on its own: a pushed state resets the menu cache, fromMenu marks the user
        // as logged in, and fromAfterUnlinked requests home data right away.
        if (args.isNeedsToPushState()) {
            HomeActivity.resetMenuCache();
        }
        if (args.isFromMenu()) {
            viewModel.loggedIn = true;
        }
        if (args.isFromAfterUnlinked()) {
            viewModel.getHomeRequest();
        }

        // getBoolean returns false when the key is absent, so offline stays false unless the
        // caller set it.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel.offline = arguments.getBoolean("navToLoginAfterNoHomezone");
        }

        // Enabled from the start and registered with this fragment as owner, so it is removed when
        // the fragment is destroyed; args is captured for the decision.
        final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (args.isFromAfterUnlinked()) {
                    observeHomeRequest();
                } else {
                    handleBackNavigation();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    protected void observeHomeRequest() {
        viewModel.getHomeRequest()
                .observe(getViewLifecycleOwner(), this::onHomeRequested);
    }

    protected void openLoginErrorFragment() {
        Logger.d("openLoginErrorFragment()");
        navController.navigate(LoginFragmentDirections.actionLoadLoginError());
    }

    /**
     * offline is checked before loggedIn: an offline user goes to a fresh home stack even when
     * logged in, a logged-in user clears menu state and overlays, and otherwise the previous
     * screen is popped.
     */
    protected void handleBackNavigation() {
        if (viewModel.offline) {
            final NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build();
            navController.navigate(R.id.homeFragment, null, options);
        } else if (viewModel.loggedIn) {
            HomeActivity.clearMenuState();
            HomeActivity.clearOverlays();
        } else {
            navController.popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("onCreateView");
        binding = LoginFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());
        // The count decides content visibility, and a count of 0 also attaches the avatar-URL
        // observer that opens the sign-on page.
        viewModel.getCount().observe(getViewLifecycleOwner(), this::onLoadingVisibilityChanged);
        binding.logoImage.setOnClickListener(this::onRetryClick);
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher is on passwordInput yet stores its text as loginViewModel.user.
                loginViewModel.user = s.toString();
                updateLoginButtonState();
            }
        });
        binding.usernameLayout.setEndIconVisible(false);
        binding.usernameLayout.setEndIconOnClickListener(this::onPasswordVisibilityClick);
        binding.usernameInput.setTransformationMethod(AppUtils.isSamsung() ? PasswordTransformationMethod.getInstance() : new MaskedPasswordTransformation());
        binding.usernameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                loginViewModel.pass = s.toString();
                // The visibility toggle icon shows only while this field has text.
                binding.usernameLayout.setEndIconVisible(s.length() != 0);
                updateLoginButtonState();
            }
        });
        binding.usernameInput.setOnEditorActionListener(this::onEditorAction);
        // Sets the initial enabled state before any text has been typed.
        updateLoginButtonState();
        binding.subtitle.setOnClickListener(this::onSubmitClick);
        viewModel.loadCount();
        binding.titleText.setOnClickListener(this::onLoginSubmit);
        setupClickableLinks();
        binding.forgotPasswordText.setOnClickListener(this::onSignupClick);
        binding.formLayout.setOnFocusChangeListener(this::onUserFocusChanged);
        loginViewModel.getLoginResult().observe(getViewLifecycleOwner(), this::onClearPasswordChanged);
        loginViewModel.getUnlinkResult().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.getUserSettings().observe(getViewLifecycleOwner(), this::onResultChanged);
        viewModel.getVoucherAvailable().observe(getViewLifecycleOwner(), this::setProgressVisibility);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // Android 11 and later only; DISPATCH_MODE_STOP keeps the insets animation from being
            // dispatched to child views.
            binding.passwordLayout.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                @Override
                public void onEnd(WindowInsetsAnimation animation) {

                    // The value is true when the keyboard is visible once the animation ends, and
                    // then contentLayout is removed with GONE; otherwise it is shown.
                    boolean isImeInvisible = binding.passwordLayout.getRootWindowInsets().isVisible(WindowInsets.Type.ime());
                    binding.contentLayout.setVisibility(isImeInvisible ? View.GONE : View.VISIBLE);
                }

                @Override
                public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
                    return null;
                }
            });
        }

        // A view pixel is sent each time the view is created.
        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.VIEW_TYPE)
                .setFeatureName(PixelConstants.LOGIN_PROCESS_SECTION)
                .setSourceName(PixelConstants.IDENTIFY_ACTION)
                .build();
        return binding.getRoot();
    }

    /**
     * Every non-null result hides the keyboard and header before dispatch, and unmatched types
     * stop there. All handled types except 1 then clear the stored settings with
     * saveUserSettings(null).
     */
    public void openLoginResult(LoginMediatorResult result) {
        if (result == null) return;
        Logger.d("MediatorLiveData Result = %s", result.toString());
        AppUtils.hideKeyboard(requireActivity());
        binding.headerLayout.setVisibility(View.INVISIBLE);
        switch (result.getMsgType()) {
            // Error branches set an attempts code before opening the error screen: 14 sets 8, 406
            // sets 6, 403 sets 5, 404 sets 7; 12 and 5 open it without changing attempts.
            case 14:
                Logger.f("LOGIN_TEMPORARILY_SERVICE_UNAVAILABLE");
                loginViewModel.setAttempts(8);
                openLoginErrorFragment();
                viewModel.saveUserSettings(null);

                break;
            case 2:
                Logger.d("REQUEST_URL_REMEMBER");
                handleRequestSDUrl(result.getUrl());
                viewModel.saveUserSettings(null);

                break;
            case 1:

                Logger.d("SIGN_ON_REQUEST_RESULT");
                handleSignonResult();
                break;

            case 12:
                Logger.f("REQUEST_LOGIN_GENERIC_ERROR");
                openLoginErrorFragment();
                viewModel.saveUserSettings(null);

                break;
            case 5:
                Logger.d("REQUEST_TOKEN_BY_CREDENTIALS_ERROR");
                openLoginErrorFragment();
                viewModel.saveUserSettings(null);
                break;


            case 4:
                Logger.d("MULTI_OFFERS_LIST");
                openMultiOffersFragment(result.getOffers());
                viewModel.saveUserSettings(null);

                break;

            case 406:
                Logger.d("ERROR 406 requesting accountInfo: Usuarios con solo Lites y/o DTH");
                loginViewModel.setAttempts(6);
                openLoginErrorFragment();
                viewModel.saveUserSettings(null);

                break;
            case 403:
                Logger.d("ERROR 403 requesting accountInfo: Sin IPTV contratada");
                loginViewModel.setAttempts(5);
                openLoginErrorFragment();
                viewModel.saveUserSettings(null);

                break;

            case 404:
                Logger.d("ERROR 404 requesting accountInfo: Sin cuenta OTT provisionada");
                loginViewModel.setAttempts(7);
                openLoginErrorFragment();
                viewModel.saveUserSettings(null);

                break;

            case 3:
                Logger.f("INIT_DATA_ERROR_CODE");
                handleInitDataResult(result.getInitDataErrorCode());
                viewModel.saveUserSettings(null);

                break;

            case 6:
                Logger.d("REQUEST_URL_ACTIVATE_KEYS");
                openUrl(result.getUrl());
                viewModel.saveUserSettings(null);

                break;
        }
    }

    /**
     * Opens the URL in the app's secure web view, as onSignOnUrl does for a non-empty sign-on URL.
     */
    protected void handleRequestSDUrl(String url) {
        Logger.d("---> resultRequestSD() : %s", url);
        AppUtils.openSecureWebView(requireActivity(), url);
    }


    /**
     * Uses the view binding, so it can only run after onCreateView has inflated the layout.
     */
    public void restoreState(Bundle savedInstanceState) {
        binding.headerLayout.setVisibility(View.VISIBLE);
        viewModel.storeCode(savedInstanceState);
    }


    void onSignOnUrl(String url) {
        // An empty URL is only logged and not passed on.
        if (TextUtils.isEmpty(url)) {
            Logger.f(" SignOn Url error !!! doesn't exist!!!");
            return;
        }
        AppUtils.openSecureWebView(requireActivity(), url);
    }

    /**
     * Refreshes the profile on every pause, not only after a successful login.
     */
    @Override
    public void onPause() {
        super.onPause();
        viewModel.refreshProfile();
    }


}
