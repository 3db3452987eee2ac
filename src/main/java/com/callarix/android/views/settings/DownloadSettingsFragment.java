/*
 * Shows a two-option stream quality picker for downloads, keeps its icons in step with a
 * StreamSettingsViewModel, and records a pixel event for the page view and for each choice. The
 * view model's bitrate LiveData sets the initial selection through onQualityChanged, while the
 * click handlers write the quality and update both icons at once. On phones, navigation goes
 * through a NavController looked up in onActivityCreated. On tablets, the back icon calls the
 * SettingsCallbacks listener, so setListener must have been called before that click.
 * Accessibility descriptions are recomputed after every selection change.
 */
package com.callarix.android.views.settings;

import app.content.MapViewModelFactory;
import app.content.StreamSettingsViewModel;
import app.databinding.DownloadSettingsFragmentBinding;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;
import app.settings.SettingsCallbacks;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.callarix.android.views.HomeActivity;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import java.util.concurrent.Executor;

import logging.Logger;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class DownloadSettingsFragment extends Fragment {

    /**
     * Filled in through DownloadSettingsFragmentInjector; onCreate reads viewModelFactory right
     * after injection, so it must be set by then.
     */
    MapViewModelFactory viewModelFactory;
    /**
     * Shared builder: each tracking call sets its fields in one chain and ends with build().
     */
    PixelTracker.PixelTrackerBuilder tracker;
    Executor executor;

    private SettingsCallbacks listener;
    private DownloadSettingsFragmentBinding binding;
    /**
     * Assigned only on phones, in onActivityCreated; it stays null on tablets, where back goes to
     * the listener instead.
     */
    private NavController navController;

    private StreamSettingsViewModel viewModel;

    public void setListener(SettingsCallbacks listener) {
        this.listener = listener;
    }

    public DownloadSettingsFragment() {
        //Required empty public constructor
    }

    /**
     * Sets both icons directly, so the selection matches the stored quality whatever the
     * previous state.
     */
    private void onHighQualityClicked(View view) {
        // Stores QUALITY_HIGH first, then mirrors it on the icons and records a quality option
        // event with the value "Alta".
        viewModel.setQuality(StreamSettingsViewModel.QUALITY_HIGH);

        binding.iconLeft.setSelected(true);
        binding.iconCenter.setSelected(false);

        updateContentDescriptions();

        tracker
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.CK_OPTION_EVENT)
                .setFeatureName(PixelConstants.SETTINGS_SECTION)
                .setSourceName(PixelConstants.DOWNLOADS_SECTION)
                .setKeyList(new String[]{PixelConstants.QUALITY_KEY})
                .setValueList(new String[]{"Alta"})
                .build();
    }

    private void onNormalQualityClicked(View view) {
        // Same steps as onHighQualityClicked, but with QUALITY_LOW, iconCenter selected and the
        // event value "Normal".
        viewModel.setQuality(StreamSettingsViewModel.QUALITY_LOW);

        binding.iconCenter.setSelected(true);
        binding.iconLeft.setSelected(false);

        updateContentDescriptions();

        tracker
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.CK_OPTION_EVENT)
                .setFeatureName(PixelConstants.SETTINGS_SECTION)
                .setSourceName(PixelConstants.DOWNLOADS_SECTION)
                .setKeyList(new String[]{PixelConstants.QUALITY_KEY})
                .setValueList(new String[]{"Normal"})
                .build();
    }

    private void onBackClicked(View view) {
        // Phones pop the nav stack. Tablets hand back to the listener, which in SettingsFragment's
        // dual pane is onCancel and shows SettingsDetailDownloadFragment again.
        if (!AppUtils.isTablet()) {
            navController.navigateUp();
        } else {
            listener.onCancel();
        }
    }

    private void onQualityChanged(Integer bitRate) {
        // With no stored bitrate, this selects the normal icon and stores QUALITY_LOW; iconLeft is
        // left as it was on this path.
        if (bitRate == null) {
            binding.iconCenter.setSelected(true);
            viewModel.setQuality(StreamSettingsViewModel.QUALITY_LOW);
        } else {
            // These bitrates are shown as high quality
            if (bitRate == 1400000 || bitRate == 2000000)  {
                binding.iconLeft.setSelected(true);
                binding.iconCenter.setSelected(false);
            } else {
                binding.iconLeft.setSelected(false);
                binding.iconCenter.setSelected(true);
            }
        }
        updateContentDescriptions();
    }

    private void observeQuality() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again on the next onCreateView.
        viewModel.getBitrate().observe(getViewLifecycleOwner(), this::onQualityChanged);
    }

    private void updateContentDescriptions() {
        // A selected icon gets the acc_unselect string and an unselected one gets acc_select, each
        // followed by a label's text; iconLeft pairs with labelTwo and iconCenter with labelOne.
        String text = getResources().getString(binding.iconLeft.isSelected() ? R.string.acc_unselect : R.string.acc_select);
        binding.iconLeft.setContentDescription(text + " " + binding.labelTwo.getText());
        text = getResources().getString(binding.iconCenter.isSelected() ? R.string.acc_unselect : R.string.acc_select);
        binding.iconCenter.setContentDescription(text + " " + binding.labelOne.getText());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up only on phones, where this fragment sits in the activity's nav host; on
        // tablets SettingsFragment places it in its detail pane instead.
        if (!AppUtils.isTablet()) {
            navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("---> onCreate");
        super.onCreate(savedInstanceState);
        // Injection must come first, because the ViewModelProvider call below needs
        // viewModelFactory.
        AndroidSupportInjection.inject(this);

        if (!AppUtils.isTablet()) {
            HomeActivity.resetMenuCache();

            // Registered with this fragment as lifecycle owner, so it only intercepts back while
            // the fragment is at least started.
            OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    //Handle the back button event
                    navController.navigateUp();
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        }

        // Scoped to this fragment, so this is a separate instance from the one SettingsFragment
        // obtains.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StreamSettingsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("---> onCreateView");
        // Kept in a field because the click handlers and the observer use it after this method
        // returns.
        binding = DownloadSettingsFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        if (!AppUtils.isTablet()) {
            AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());
        }

        // Initial selection state comes from this observer. The click handlers set both icons
        // explicitly.
        observeQuality();

        binding.iconLeft.setOnClickListener(this::onHighQualityClicked);
        binding.iconCenter.setOnClickListener(this::onNormalQualityClicked);
        binding.iconRight.setOnClickListener(this::onBackClicked);

        // Records a page view event each time the view is created; unlike the click events, it
        // sets no key or value list here.
        tracker
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.VIEW_TYPE)
                .setFeatureName(PixelConstants.SETTINGS_SECTION)
                .setSourceName(PixelConstants.DOWNLOADS_SECTION)
                .build();

        return binding.getRoot();
    }
}
