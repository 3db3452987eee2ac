/*
 * Runs the voucher login screen. Each edit copies the input into the shared view model's voucher,
 * and the login button is enabled only while that text is non-empty. Submit, or the keyboard's
 * done action, logs a tracking event and calls doLoginByVoucher. Results come back through two
 * LiveData streams. A profile/voucher pair opens either the voucher info screen or home. A
 * LoginMediatorResult is passed to handleResult, which maps message types and error codes to an
 * attempts value in the shared model and opens the login error screen. Help opens the login screen
 * when the fragment was launched from the menu, and otherwise navigates up.
 */
package com.callarix.android.views.login.views.loginVoucher;

import app.util.AppUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.content.MapViewModelFactory;
import app.databinding.LoginVoucherFragmentBinding;
import app.login.LoginMediatorResult;
import app.login.MaskedPasswordTransformation;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;
import app.ui.voucher.LoginVoucherFragmentArgs;
import app.viewmodel.LoginSharedViewModel;
import app.viewmodel.MainViewModel;

import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;
import com.callarix.android.views.home.HomeViewModel;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import logging.Logger;

public class LoginVoucherFragment extends Fragment {

	@Inject
	MapViewModelFactory viewModelFactory;

	/**
	 * Fragment-scoped. Its loggedIn flag is set only from the fromMenu argument in onCreate.
	 */
	protected MainViewModel voucherViewModel;
	protected LoginSharedViewModel sharedViewModel;
	protected HomeViewModel homeViewModel;

	/**
	 * One builder instance is reused for the view event in onCreateView and for the login event in
	 * requestSignon.
	 */
	@Inject
	PixelTracker.PixelTrackerBuilder tracker;

	private LoginVoucherFragmentBinding binding;

	protected NavController navController;

	public LoginVoucherFragment() {

		Logger.debug("Constructor");
	}
	private void requestSignon() {

		tracker
				.setTypeCode(13)
				.setPageTitle(PixelConstants.MARKED_TYPE)
				.setPixelHost(PixelConstants.CK_OPTION_EVENT)
				.setFeatureName(PixelConstants.VOUCHER_LOGIN_PROCESS)
				.setSourceName(PixelConstants.IDENTIFY_ACTION)
				.setKeyList(new String[]{PixelConstants.OPTION_KEY})
				.setValueList(new String[]{PixelConstants.LOGIN_ACTION})
				.build();

		// Clears any account number left in the shared model; LoginMultiOffersFragment writes the
		// same field when an offer is picked.
		sharedViewModel.accountNumber = null;
		// showLoginError, showVoucherInfo and onInitDataResult hide this layout, so a new attempt
		// makes it visible again.
		binding.rootLayout.setVisibility(View.VISIBLE);
		voucherViewModel.doLoginByVoucher(sharedViewModel.voucher);

		Logger.info(" <--- requestSignonProcess");
	}

	///////////////////////////////////////////////////////////////////////
	//
	// FORM UTILITIES
	//
	///////////////////////////////////////////////////////////////////////

	private void onNextClick(View view) { navigateBack(); }

	/**
	 * If the current method is a PasswordTransformationMethod, masking is removed. Otherwise
	 * masking is restored using the same device-dependent choice made in onCreateView: the
	 * platform method on Samsung, MaskedPasswordTransformation elsewhere.
	 */
	private void togglePasswordVisibility(View view) {
		EditText editText = binding.inputLayout.getEditText();
		if (editText == null) { return; }

		// The cursor position is saved before the transformation changes and restored afterwards.
		// getSelectionEnd returns -1 when there is no selection, and the guard below skips that
		// case.
		int scrollPosition = editText.getSelectionEnd();

		if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
			editText.setTransformationMethod(null);
		} else {
			editText.setTransformationMethod(
					AppUtils.isSamsung()
					? PasswordTransformationMethod.getInstance()
					: new MaskedPasswordTransformation()
			);
		}

		if (scrollPosition >= 0) { editText.setSelection(scrollPosition); }
	}

	/**
	 * The enabled check applies the same non-empty rule as the button. Returning false leaves the
	 * action unconsumed, so the editor's default handling for it still runs.
	 */
	private boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
		if (i == EditorInfo.IME_ACTION_DONE) {
			if (binding.loginVoucherFragmentButtonLogin.isEnabled()) {
				requestSignon();
			}
		}
		return false;
	}

	//
	// Message button handler
	//
	private void onSubmitClick(View v) {
		// Empty input never reaches the login request. Instead it stores attempts 3 and opens the
		// error screen; showLoginError keeps that 3 because it only overrides 0.
		if (binding.inputText.getText().toString().isEmpty()) {
			sharedViewModel.setAttempts(3);
			showLoginError();
		} else {
			requestSignon();
		}
	}

	//
	// Help button handler
	//
	private void onHelpClick(View v) {
		// loggedIn is true only when the fragment was opened with fromMenu set.
		if (voucherViewModel.loggedIn) {
			navController.navigate(LoginVoucherFragmentDirections.actionLoadLoginFragment());
		} else {
			navigateBack();
		}
	}

	private void onFocusChanged(View v, boolean hasFocus) {
		if (hasFocus) {
			AppUtils.hideKeyboard(requireActivity());
		}
	}

	/**
	 * Clearing the text fires the TextWatcher, which empties the shared voucher and disables the
	 * button. Setting the result back to false makes the observer fire again with false, and that
	 * call does nothing.
	 */
	private void resetInput(Boolean result) {
		if (result) {
			binding.inputText.setText("");
			sharedViewModel.setLoginResult(false);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
	}

	protected void navigateBack() { navController.navigateUp(); }

	/**
	 * Marks home for refresh before navigating to it. LoginVoucherInfoFragment does the same on
	 * its way to home.
	 */
	protected void navigateToHome() {
		homeViewModel.setRefreshing(true);
		navController.navigate(
				LoginVoucherFragmentDirections.actionVoucherFragmentToHomeFragment()
		);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.debug("onCreate");
		super.onCreate(savedInstanceState);
		AndroidSupportInjection.inject(this);


		voucherViewModel = (new ViewModelProvider(this, viewModelFactory)).get(MainViewModel.class);
		// Scoped to the activity, so voucher, attempts, credentials and voucher info are shared
		// with the login error, voucher info and multi-offer screens.
		sharedViewModel = new ViewModelProvider(requireActivity())
				.get(LoginSharedViewModel.class);
		homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

		LoginVoucherFragmentArgs args =
				LoginVoucherFragmentArgs.fromBundle(requireArguments());
		if (args.getFromMenu()) {
			voucherViewModel.loggedIn = true;
		}

		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override public void handleOnBackPressed() { navigateBack(); }
		};
		requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
	}

	@Override public View onCreateView(@NonNull LayoutInflater inflater,
	                                   ViewGroup container,
	                                   Bundle savedInstanceState) {
		Logger.debug("onCreateView");
		binding = LoginVoucherFragmentBinding.inflate(inflater);
		binding.setLifecycleOwner(getViewLifecycleOwner());
		AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());

		binding.logoImage.setOnClickListener(this::onNextClick);
		// The visibility toggle stays hidden until text is present; afterTextChanged shows it
		// whenever the length is non-zero.
		binding.inputLayout.setEndIconVisible(false);
		binding.inputLayout.setEndIconOnClickListener(this::togglePasswordVisibility);
		binding.inputText.setTransformationMethod(
				AppUtils.isSamsung()
				? PasswordTransformationMethod.getInstance()
				: new MaskedPasswordTransformation()
		);
		binding.inputText.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override public void afterTextChanged(Editable editable) {

				// requestSignon reads the voucher from the shared model rather than from the view,
				// so it is copied there on every edit.
				sharedViewModel.voucher = editable.toString();
				binding.inputLayout.setEndIconVisible(editable.length() != 0);

				updateNextButton();
			}
		});
		binding.inputText.setOnEditorActionListener(this::onEditorAction);

		// Sets the button's initial state before any typing. sharedViewModel.voucher must be
		// non-null here, because updateNextButton calls length() on it.
		updateNextButton();

		binding.loginVoucherFragmentButtonLogin.setOnClickListener(this::onSubmitClick);
		binding.primaryButtonText.setOnClickListener(this::onHelpClick);
		binding.formLayout.setOnFocusChangeListener(this::onFocusChanged);

		sharedViewModel.getLoginResult()
				.observe(getViewLifecycleOwner(), this::resetInput);

		voucherViewModel.getProfileAndVoucher()
				.observe(getViewLifecycleOwner(), this::onSignonResult);

		voucherViewModel.getUserSettings()
				.observe(getViewLifecycleOwner(), this::onResultChanged);

		// Sends the page view event each time the view is created, for example again after
		// returning from another screen.
		tracker
				.setTypeCode(13)
				.setPageTitle(PixelConstants.MARKED_TYPE)
				.setPixelHost(PixelConstants.VIEW_TYPE)
				.setFeatureName(PixelConstants.VOUCHER_LOGIN_PROCESS)
				.setSourceName(PixelConstants.IDENTIFY_ACTION)
				.build();

		return binding.getRoot();
	}

	/**
	 * When first is false nothing happens. When it is true, non-null voucher info is stored for
	 * LoginVoucherInfoFragment and that screen is opened; null info goes straight to home.
	 */
	private void onSignonResult(Pair<Boolean, VoucherInfoModel> response) {
		if (response.first) {
			if (response.second != null) {
				sharedViewModel.setVoucherInfo(response.second);
				showVoucherInfo();
			} else {
				navigateToHome();
			}
		}
	}
	private void onResultChanged(LoginMediatorResult result) {
		Logger.debug("Result has changed");
		handleResult(result);
	}
	private void onVoucherRetry(Boolean unused) {
		showLoginError();
	}
	private void onVoucherCancel(Boolean unused) {
		showLoginError();
	}

	/**
	 * A null result is ignored. Every other result hides the keyboard, and message types without a
	 * case do nothing more. Types 1 and 11 go through onSignonSuccess. Types 3, 12, 13 and 14
	 * clear the saved user settings with null. Worked examples: type 14 gives attempts 8 and the
	 * error screen; type 13 with code "404" gives attempts 1 and the error screen; type 13 with
	 * code "abc" fails parsing and shows the error screen with attempts left as they were, or
	 * raised from 0 to 1.
	 */
	public void handleResult(LoginMediatorResult result) {

		if (result == null) { return; }
		Logger.debug("MediatorLiveData Result = %s", result.toString());

		AppUtils.hideKeyboard(requireActivity());

		switch (result.getMsgType()) {

			case 1:
				Logger.debug("SIGN_ON_REQUEST_RESULT");
				onSignonSuccess(true);
				break;
			case 11:
				Logger.debug("REQUEST_SINGNON_BY_MP_DEVICE_ON_LOGIN");
				onSignonSuccess(true);
				break;
			case 3:
				Logger.error("INIT_DATA_ERROR_CODE");
				onInitDataResult(result.getInitDataErrorCode());
				voucherViewModel.saveUserSettings(null);
				break;
			case 14:
				Logger.error("LOGIN_TEMPORARILY_SERVICE_UNAVAILABLE");
				sharedViewModel.setAttempts(8);
				showLoginError();
				voucherViewModel.saveUserSettings(null);
				break;
			case 12:
				Logger.error("REQUEST_LOGIN_GENERIC_ERROR");
				voucherViewModel.saveUserSettings(null);
				showLoginError();
				break;
			case 13:
				voucherViewModel.saveUserSettings(null);
				if (result.getErrorCode() != null) {
					try {
						int code = Integer.parseInt(result.getErrorCode());
						switch (code) {

							case 404:
								sharedViewModel.setAttempts(1);
								showLoginError();
								break;

							// 409 and 410 do not navigate here. The error screen opens when the
							// session-close result is delivered, and each call adds another
							// observer.
							case 409:
								sharedViewModel.setAttempts(4);
								voucherViewModel
										.getHomeRequest()
										.observe(getViewLifecycleOwner(), this::onVoucherCancel);
								break;

							case 410:
								sharedViewModel.setAttempts(2);
								voucherViewModel
										.getHomeRequest()
										.observe(getViewLifecycleOwner(), this::onVoucherRetry);
								break;

							default:
								showLoginError();
								break;
						}
						// This break leaves the outer switch on message type, so the break after
						// the catch block is reached only after a parse failure or a null error
						// code.
						break;
					} catch(NumberFormatException e) {
						showLoginError();
					}
				} else {
					showLoginError();
				}
				break;
		}

	}
	/**
	 * Only a value of 0 is raised to 1, so attempts set just before by a caller (3, 8, 4, 2, 1)
	 * reach the error screen unchanged.
	 */
	private void showLoginError() {
		binding.rootLayout.setVisibility(View.INVISIBLE);
		if (sharedViewModel.getAttempts() == 0) {
			sharedViewModel.setAttempts(1);
		}
		Logger.debug("openLoginErrorFragment()");
		navController.navigate(
				LoginVoucherFragmentDirections.actionLoadLoginErrorFragment()
		);
	}

	private void showVoucherInfo() {
		binding.rootLayout.setVisibility(View.INVISIBLE);
		NavDirections directions = LoginVoucherFragmentDirections.actionLoadLoginVoucherInfoFragment();
		navController.navigate(directions);
	}


	/**
	 * Only code 409 sets attempts to 4; any other code keeps the current attempts. showLoginError
	 * hides the layout as well.
	 */
	private void onInitDataResult(int code) {
		Logger.debug(" resultRequestInitData()");
		binding.rootLayout.setVisibility(View.INVISIBLE);
		if (code == 409) {
			Logger.debug("---> resultRequestInitData()");
			sharedViewModel.setAttempts(4);
		}
		showLoginError();
	}

	/**
	 * Does nothing when the shared model reports no credentials. When credentials exist, a success
	 * clears them before the profile refresh and async init-data load begin, and a failure opens
	 * the error screen. Both callers in handleResult pass true.
	 */
	private void onSignonSuccess(boolean resultRequestSignon) {

		Logger.debug("---> resultSignon() : %s", resultRequestSignon);

		if (!sharedViewModel.hasNoCredentials()) {
			if (resultRequestSignon) {
				sharedViewModel.clearCredentials();
				voucherViewModel.refreshProfile();
				voucherViewModel.loadInitDataAsync();
			} else {
				showLoginError();
			}
		}
	}

	/**
	 * Called both at view creation and after every edit, so the button is enabled exactly when the
	 * shared voucher is non-empty.
	 */
	private void updateNextButton() {
		binding.loginVoucherFragmentButtonLogin.setEnabled(sharedViewModel.voucher.length() > 0);
	}
}
