/*
 * Shows the offers passed in through the navigation arguments as a list, lets the user pick one,
 * and then returns to the previous screen. Picking an item highlights it in the adapter, stores
 * that offer's account number in the activity-scoped shared login view model, and starts loading
 * on this fragment's own view model. The loading LiveData then decides whether the accept button
 * is enabled. Accept also sets the unlink result to true before leaving. Cancel, the close image
 * and the system back button only leave. Every exit clears the home menu state before navigating
 * up.
 */
package com.callarix.android.views.login.views.loginMultiOffers;

import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import adapter.OfferAdapter;
import app.content.MapViewModelFactory;
import app.databinding.LoginMultiOffersBinding;
import app.login2.LoadingViewModel;
import app.login2.LoginMultiOffersFragmentArgs;
import app.viewmodel.LoginSharedViewModel;

import com.callarix.android.models.database.entities.signonModel.Offer;
import com.callarix.android.views.HomeActivity;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

import javax.inject.Inject;

public class LoginMultiOffersFragment extends Fragment {

	/**
	 * Filled by AndroidSupportInjection in onCreate, or directly by
	 * LoginMultiOffersFragmentInjector. It must be set before the ViewModelProvider call that uses
	 * it.
	 */
	@Inject
	MapViewModelFactory viewModelFactory;

	private LoginMultiOffersBinding binding;
	private NavController navController;
	protected LoadingViewModel viewModel;
	private LoginSharedViewModel sharedViewModel;

	private void onContinueClick(View view) {
		// The shared view model is scoped to the activity, so this result survives the navigateUp
		// that follows.
		sharedViewModel.setUnlinkResult(true);
		navigateBack();
	}

	private void onBackClick(View view) {
		navigateBack();
	}

	private void onCloseClick(View view) {
		navigateBack();
	}

	/**
	 * Observes viewModel.getLoading(), so the button is enabled only while that value is true. The
	 * Boolean is unboxed, so a null value throws NullPointerException.
	 */
	private void setContinueEnabled(Boolean state) {
		binding.loginMultiOffersFragmentButtonAccept.setEnabled(state);
	}

	/**
	 * The position indexes the offers array directly. This works because showOffers builds the
	 * descriptor list in the same order, so row n always belongs to offers[n].
	 */
	private void onOfferSelected(Offer[] offers, AdapterView parent, View view, int position, long id) {
		((OfferAdapter)parent.getAdapter()).setSelectedPosition(position);
		sharedViewModel.accountNumber = offers[position].getAccountNumber();
		viewModel.startLoading();
	}

	/**
	 * Menu state is cleared before navigateUp, and every exit path (accept, cancel, close, back)
	 * goes through here.
	 */
	private void navigateBack() {
		HomeActivity.clearMenuState();
		navController.navigateUp();
	}

	/**
	 * Builds one descriptor string per offer, in array order. The click lambda captures the same
	 * array so that a tapped position can be mapped back to its Offer.
	 */
	private void showOffers(Offer[] offers) {
		ArrayList<String> array = new ArrayList<>();
		for(Offer o : offers) {
			array.add(o.getDescriptor());
		}

		OfferAdapter adapter = new OfferAdapter(requireActivity(), R.layout.item_multioffers, array);

		binding.offersList.setAdapter(adapter);
		binding.offersList.setOnItemClickListener((parent, view, position, id) -> {
			onOfferSelected(offers, parent, view, position, id);
		});
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Looks up the nav host on the activity rather than on this fragment's view. Every
		// navigation call here depends on this field being set.
		navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
	}
	@Override
	public void onAttach(Context context) {	super.onAttach(context); }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidSupportInjection.inject(this);

		// Scoped to this fragment, so its loading state is discarded when the fragment is
		// destroyed. The shared model below is scoped to the activity and is shared with the other
		// login screens.
		viewModel = (new ViewModelProvider(this, viewModelFactory)).get(LoadingViewModel.class);

		sharedViewModel = new ViewModelProvider(requireActivity())
				.get(LoginSharedViewModel.class);

		HomeActivity.resetMenuCache();

		// Registered with this fragment as lifecycle owner, so the callback only intercepts back
		// while the fragment is started and is removed when it is destroyed.
		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override public void handleOnBackPressed() { navigateBack(); }
		};
		requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = LoginMultiOffersBinding.inflate(inflater);
		binding.setLifecycleOwner(getViewLifecycleOwner());

		AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());

		// requireArguments throws if the fragment was opened without arguments.
		showOffers(LoginMultiOffersFragmentArgs.fromBundle(requireArguments()).getOffers());

		binding.loginMultiOffersFragmentButtonAccept.setOnClickListener(this::onContinueClick);
		binding.loginMultiOffersFragmentButtonCancel.setOnClickListener(this::onBackClick);
		binding.imageView.setOnClickListener(this::onCloseClick);

		// Tied to the view lifecycle so that the observer is dropped when the view is destroyed,
		// even if the fragment itself stays alive.
		viewModel.getLoading().observe(getViewLifecycleOwner(), this::setContinueEnabled);

		return binding.getRoot();
	}
}
