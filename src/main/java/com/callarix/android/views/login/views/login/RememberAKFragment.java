/*
 * Shows the remember-activation-keys overlay, closing it on tap or opening a URL when login state
 * delivers one. onCreate injects the fragment and then gets a LoginViewModel from the injected
 * factory; onCreateView builds the layout, wires the image and the first text to the same close
 * path, fills the information text from the view model and subscribes to its state.
 * onActivityCreated looks up the nav controller that closeFragment uses to go back. A state update
 * of type 6 that arrives after subscribing opens its URL in whatever app handles it.
 */
package com.callarix.android.views.login.views.login;

import app.content.MapViewModelFactory;
import app.databinding.AutologinRememberAkFragmentBinding;
import app.login.HtmlFormatter;
import app.login.LoginMediatorResult;
import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.callarix.android.views.HomeActivity;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import login.LoginViewModel;

import logging.Logger;

public class RememberAKFragment extends Fragment {
    /**
     * Set by injection in onCreate and read right after to build the view model.
     */
    MapViewModelFactory viewModelFactory;

    LoginViewModel viewModel;

    protected NavController navController;

    private AutologinRememberAkFragmentBinding binding;

    // State already held by the view model when the current view subscribed.
    private LoginMediatorResult replayedResult;

    // Lifecycle methods
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onCreate");

        super.onCreate(savedInstanceState);

        // Must run before the next line, which reads viewModelFactory.
        AndroidSupportInjection.inject(this);

        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(" ---> onCreateView");

        // Instantiate the binding
        binding = AutologinRememberAkFragmentBinding.inflate(inflater);

        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Apply top and bottom insets listener
        AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());

        // The image and the first text both end up in closeFragment.
        binding.imageView.setOnClickListener(this::onCloseClick);
        binding.textViewOne.setOnClickListener(this::onDismissClick);

        // Runs after inflation because it writes into the binding's text view, and uses the view
        // model created in onCreate.
        setupInformationText();

        subscribeObservers();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onViewCreated");

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onActivityCreated");

        super.onActivityCreated(savedInstanceState);

        // Get the navigation controller
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
    }

    /**
     * Called when close Fragment.
     *
     * @param view Close button.
     */
    private void onCloseClick(View view) {
        closeFragment();
    }

    /**
     * Called when the dismiss view is clicked.
     *
     * @param view Clicked view.
     */
    private void onDismissClick(View view) {
        closeFragment();
    }

    /**
     * Setup information text.
     */
    private void setupInformationText() {
        var htmlText = getString(R.string.autologin_information_remember);

        binding.textViewTwo.setText(HtmlFormatter.format(viewModel, htmlText));
        // Without LinkMovementMethod the links in the formatted HTML would show but not respond to
        // taps.
        binding.textViewTwo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Other methods
    private void closeFragment() {
        // Navigates up first, then clears overlays; relies on navController set in
        // onActivityCreated.
        Logger.d(" ---> closeFragment()");

        // Navigate up
        navController.navigateUp();

        // Clear overlays
        HomeActivity.clearOverlays();
    }

    private void openActivateKeysUrl(String url) {

        Logger.d(" ---> resultRequestActivateKeysURL()");
        Logger.i( " resultRequestActivateKeysURL() :: url : "  + url);

        // A null URL is logged and otherwise ignored.
        if (url != null) {
            Uri web = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, web);
            startActivity(intent);
        }

    }

    // Data binding
    /**
     * Subscribe the observers.
     */
    void subscribeObservers() {
        // Captures the current state before observing because LiveData hands an already-set value
        // to a new observer at once; the snapshot lets onActivateKeysResult skip that replay.
        Logger.i("subscribeObservers");

        // Active keys
        replayedResult = viewModel.getState().getValue();
        // Bound to the view lifecycle, so a recreated view subscribes again with a fresh snapshot.
        viewModel.getState().observe(getViewLifecycleOwner(), this::onActivateKeysResult);
    }

    void onActivateKeysResult(LoginMediatorResult result) {

        // Runs for every delivered result, the replayed one included.
        AppUtils.hideKeyboard(requireActivity());

        // Result carrying the activate-keys URL
        if (result.getMsgType() == 6 && result != replayedResult)
        {
            // Opens only for type 6 and only when the result is a different object from the
            // snapshot, compared by reference; re-entering the screen while the state still holds
            // an old type-6 result does not reopen the page.
            openActivateKeysUrl(result.getUrl());
        }
    }
}
