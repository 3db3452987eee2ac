/*
 * Shows the voucher details that LoginVoucherFragment stored in the shared view model. The text is
 * a plural string resource filled with the hotel, the start and end dates, and the device limit.
 * Dates are reparsed from timestamps and shown with a formatted month name; if a date cannot be
 * parsed, its raw string is shown instead. Both the continue button and system back mark home for
 * refresh and navigate to home rather than up.
 */
package com.callarix.android.views.login.views.loginVoucher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.content.MapViewModelFactory;
import app.databinding.LoginVoucherInfoFragmentBinding;
import app.ui.voucher.VoucherFragmentDirections;
import app.util.AppUtils;
import app.util.TextFormatter;
import app.viewmodel.LoginSharedViewModel;
import app.viewmodel.MainViewModel;

import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;
import com.callarix.android.views.home.HomeViewModel;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import logging.Logger;

public class LoginVoucherInfoFragment extends Fragment {
	@Inject
	MapViewModelFactory viewModelFactory;

	protected MainViewModel voucherViewModel;
	protected LoginSharedViewModel sharedViewModel;
	protected HomeViewModel homeViewModel;

	private LoginVoucherInfoFragmentBinding binding;

	protected NavController navController;

	public LoginVoucherInfoFragment() {

		Logger.debug("Constructor");
	}

	/**
	 * Formats with the default locale and takes the month name between the first and second slash.
	 * It then replaces that text with TextFormatter.formatText(month, 2). String.replace changes
	 * every occurrence, but the day and year parts are digits, so only the month name matches.
	 */
	private String formatDate(Date date) {
		String text = new SimpleDateFormat("dd/MMMM/yyyy").format(date);

		int monthStart = text.indexOf("/") + 1;
		int monthEnd = text.indexOf("/", monthStart);
		String month = text.substring(monthStart, monthEnd);

		return text.replace(month, TextFormatter.formatText(month, 2));
	}

	private void onCloseClick(View view) { navigateBack(); }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
	}

	/**
	 * Unlike the voucher login screen, back here goes forward to home through the voucher info
	 * action instead of navigating up.
	 */
	protected void navigateBack() {
		homeViewModel.setRefreshing(true);
		navController.navigate(VoucherFragmentDirections.actionVoucherInfoToHome());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.debug("onCreate");
		super.onCreate(savedInstanceState);
		AndroidSupportInjection.inject(this);

		voucherViewModel = (new ViewModelProvider(this, viewModelFactory)).get(MainViewModel.class);
		sharedViewModel = new ViewModelProvider(requireActivity())
				.get(LoginSharedViewModel.class);
		homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override public void handleOnBackPressed() { navigateBack(); }
		};
		requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
	}

	@Override public View onCreateView(@NonNull LayoutInflater inflater,
	                                   ViewGroup container,
	                                   Bundle savedInstanceState) {
		Logger.debug("onCreateView");
		binding = LoginVoucherInfoFragmentBinding.inflate(inflater);
		binding.setLifecycleOwner(getViewLifecycleOwner());

		AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());

		binding.loginVoucherInfoFragmentButtonContinue.setOnClickListener(this::onCloseClick);

		showVoucherDetails();

		return binding.getRoot();
	}
	
	private void showVoucherDetails() {
		// When no voucher info has been stored, the text view keeps whatever the layout sets.
		VoucherInfoModel info = sharedViewModel.getVoucherInfo();
		if (info != null) {

			// The pattern has no time zone, so timestamps are parsed in the device's default zone.
			SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String startDate = info.getStartDate();
			String endDate = info.getEndDate();
			// The fallback of 3 only chooses the plural form when the device limit is not an
			// integer; Integer.parseInt also throws NumberFormatException for null. The raw
			// getMaxDevices string is still passed as the format argument.
			int numDevices = 3;
			try { numDevices = Integer.parseInt(info.getMaxDevices()); }
			catch (NumberFormatException e) { /* default max devices: 3 */}
			// Catching Exception covers both a ParseException and a null date string; either way
			// the unformatted value is kept.
			try { startDate = formatDate(sourceDateFormat.parse(info.getStartDate())); }
			catch (Exception e) { /* keep unformatted start date */ }
			try { endDate = formatDate(sourceDateFormat.parse(info.getEndDate())); }
			catch (Exception e) { /* keep unformatted end date */ }

			binding.textOne.setText(
					getResources().getQuantityString(R.plurals.login_voucher_info_desc,
							numDevices,
							info.getHotel(), startDate,
							endDate, info.getMaxDevices()));
		}
	}
}
