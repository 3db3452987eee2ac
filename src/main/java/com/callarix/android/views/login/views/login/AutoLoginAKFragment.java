/*
 * Activate-keys step of auto-login. onCreate injects dependencies and gets a fragment-scoped
 * ContentViewModel, and onCreateView inflates the layout, applies insets, marks the activate-keys
 * screen in the injected preferences and starts observing the view model's content results. A tap
 * on the title text navigates to the profiles screen with the close button hidden and autologin
 * set, and a result of message type 6 opens its URL in an external viewer. The NavController used
 * by the tap is looked up in onActivityCreated.
 */
package com.callarix.android.views.login.views.login;

import app.content.ContentViewModel;
import app.content.MapViewModelFactory;
import app.databinding.AutologinAkFragmentBinding;
import app.util.AppPreferences;
import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.belbefen.yomvi.R;

import javax.inject.Inject;

import logging.Logger;

import dagger.android.support.AndroidSupportInjection;

import app.login.LoginMediatorResult;

public class AutoLoginAKFragment extends Fragment {

    @Inject
    AppPreferences sessionPrefs;

    @Inject
    MapViewModelFactory viewModelFactory;

    ContentViewModel viewModel;

    private AutologinAkFragmentBinding binding;

    private NavController navController;


    private void onLoginButtonClick(View view) {
        Logger.i(" ---> setOnClickListener");
        final AutoLoginAKFragmentDirections.AutoLoginAKFragmentToProfilesAction action = AutoLoginAKFragmentDirections.actionAutoLoginAKToProfiles();
        action.setShowCloseButton(false);
        action.setAutologin(true);
        navController.navigate(action);
    }

    /**
     * A null URL is skipped; any other string is parsed and handed to the system with ACTION_VIEW,
     * so whichever app handles that URI opens it.
     */
    private void resultRequestActivateKeysURL(String url) {
        Logger.d(" ---> resultRequestActivateKeysURL()");

        Logger.i(" resultRequestActivateKeysURL() :: url : " + url);
        if (url != null) {
            final Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.d(" ---> onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    void handleResult(LoginMediatorResult result) {
        // The keyboard is hidden for every result, before the message type is checked; other types
        // do nothing more.
        AppUtils.hideKeyboard(requireActivity());
        int msgType = result.getMsgType();
        // 6: activate-keys URL is available
        if (msgType == 6) {
            resultRequestActivateKeysURL(result.getUrl());
        }
    }

    void observeViewModel() {
        Logger.i("+");

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again by the next onCreateView.
        viewModel.observeContent().observe(getViewLifecycleOwner(), this::handleResult);

        Logger.i("-");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Logger.d(" ---> onCreate");
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ContentViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Logger.d(" ---> onCreateView");

        binding = AutologinAkFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());
        // Set each time the view is created, not only on first creation.
        sessionPrefs.setActivateKeysScreen(true);

        binding.titleText.setOnClickListener(this::onLoginButtonClick);

        observeViewModel();

        return binding.getRoot();
    }
}
