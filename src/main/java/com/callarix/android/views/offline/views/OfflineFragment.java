/*
 * Shows the offline screen and tries to leave it each time the fragment resumes or back is
 * pressed. onCreate injects the ViewModel factory, builds FlagViewModel and registers the back
 * callback; onActivityCreated finds navController; onResume expands the HomeActivity menu and runs
 * the check; onPause drops pending results and closes the menu. When a network is present, the
 * view model's single Boolean result picks the splash screen (true) or home (false), reached
 * through OfflineFragmentDirections actions.
 */
package com.callarix.android.views.offline.views;

import app.util.AppUtils;
import app.content.MapViewModelFactory;
import app.databinding.OfflineFragmentBinding;
import app.viewmodel.flag.FlagViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.callarix.android.views.HomeActivity;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;

import logging.Logger;

public class OfflineFragment extends Fragment {

    private OfflineFragmentBinding binding;
    protected NavController navController;

    /**
     * Package-visible so OfflineFragmentInjector can assign it; it must be set before onCreate
     * asks ViewModelProvider for FlagViewModel.
     */
    MapViewModelFactory viewModelFactory;
    private FlagViewModel viewModel;
    /**
     * Holds the result subscriptions so onPause can cancel them; clear() rather than dispose()
     * keeps the container usable for the next resume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Leaves only when AppUtils reports a network type other than noneType. With no network it
     * stays, or calls navController.navigateUp() when pop is true.
     */
    private void navigateFromOffline(boolean pop) {
        if (AppUtils.getNetworkType(getActivity()) != AppUtils.noneType) {
            // Each call starts a new subscription, so a resume followed by back presses can have
            // several requests in flight until onPause clears them.
            viewModel.observeResult()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new SingleObserver<Boolean>() {
                        // Registering the subscription is what lets onPause cancel a result that
                        // would otherwise navigate after the fragment has paused.
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(Boolean needUpgrade) {
                            if (needUpgrade)
                                OfflineFragment.this.navigateToSplash();
                            else
                                OfflineFragment.this.navigateToHome();
                        }

                        // A failed result leaves the user on the offline screen with no
                        // navigation.
                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } else if (pop) {
            navController.navigateUp();
        }
    }

    private void navigateToHome() {
        // The home action carries no arguments.
        NavDirections action = OfflineFragmentDirections.actionOfflineFragmentToHomeFragment();
        navController.navigate(action);
    }

    private void navigateToSplash() {
        // No argument is set, so the splash screen receives goToDownloads false and
        // actionInDownloads 0.
        NavDirections action = OfflineFragmentDirections.actionOfflineFragmentToSplashFragment();
        navController.navigate(action);
    }

    /**
     * The View parameter only matches the click listener signature. Unlike back, this navigates up
     * without checking the network.
     */
    private void goBack(View view) {
        navController.navigateUp();
    }

    //region LIFECYCLE
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).expandMenu();
        // Passing false means that, while still offline, returning to this screen stays here
        // instead of popping.
        navigateFromOffline(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resolved here, before onResume, because every navigation method dereferences
        // navController.
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("onCreate");
        super.onCreate(savedInstanceState);
        // Injection has to come before the next line, which reads viewModelFactory.
        AndroidSupportInjection.inject(this);
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(FlagViewModel.class);
        // Back retries leaving the screen; only when there is still no network does it fall
        // through to navController.navigateUp().
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateFromOffline(true);
            }
        };
        // Tied to this fragment's lifecycle, so the callback takes back presses only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("onCreateView");
        binding = OfflineFragmentBinding.inflate(inflater);
        // Binds to the view lifecycle, not the fragment's, so bindings stop when the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());
        binding.titleText.setOnClickListener(this::goBack);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.clear();
        ((HomeActivity) getActivity()).closeMenu();
    }
    //endregion LIFECYCLE
}
