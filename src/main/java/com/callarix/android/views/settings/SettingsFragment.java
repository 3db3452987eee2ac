/*
 * Builds the settings screen in two layouts, chosen by AppUtils.isTablet(). On phones it is a
 * single page: observers on the StreamSettingsViewModel render quality, notification state and
 * status, and rows record a pixel event and then navigate through the NavController. On tablets, a
 * SettingsOptionsAdapter list drives a detail pane, and the SettingsCallbacks methods swap
 * fragments into frame_detail through the child FragmentManager set up in onCreateView. The
 * notifications toggle writes the notification and auto-quality flags to the view model and
 * enables or greys out the dependent topics row.
 */
package com.callarix.android.views.settings;

import app.content.MapViewModelFactory;
import app.content.StreamSettingsViewModel;
import app.databinding.SettingsFragmentBinding;
import options.SettingsOptionsAdapter;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;
import app.settings.SettingsDetailDownloadFragment;
import app.settings.SettingsDetailNotificationsFragment;
import app.settings.SettingsCallbacks;
import app.settings.SettingsDirections;
import app.util.AppUtils;
import app.util.PlayServicesCheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.home.HomeViewModel;
import com.callarix.android.views.notifications.NotificationsFragment;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import logging.Logger;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Acts as its own SettingsCallbacks, so the detail fragments it creates can call back into it to
 * swap the pane.
 */
public class SettingsFragment extends Fragment implements SettingsOptionsAdapter.OnOptionSelectedListener, SettingsCallbacks {

    MapViewModelFactory viewModelFactory;
    PixelTracker.PixelTrackerBuilder tracker;

    private SettingsFragmentBinding binding;
    private NavController navController;
    private StreamSettingsViewModel viewModel;

    // Dualpane
    private SettingsOptionsAdapter adapter;
    /**
     * Set only in the tablet branch of onCreateView; every callback that replaces frame_detail
     * depends on it.
     */
    private FragmentManager fragmentManager;
    /**
     * Taken from the activity scope, so this instance is shared with other components that ask the
     * activity for HomeViewModel.
     */
    private HomeViewModel homeViewModel;


    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Shows SettingsDetailDownloadFragment in the detail pane. It also serves position 0, the initial
     * pane, and the back target of DownloadSettingsFragment.
     */
    @Override
    public void onCancel() {
        // Uses replace rather than add, so frame_detail shows only this fragment after the commit.
        SettingsDetailDownloadFragment fragment = new SettingsDetailDownloadFragment();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        fragment.setListener(this);
        ft.replace(R.id.frame_detail, fragment);
        ft.commit();
    }

    @Override
    public void onOptionSelected(int position) {
        // Highlights the row first; positions other than 0 and 1 change only the highlight and
        // leave the detail pane as it is.
        adapter.setSelectedPosition(position);

        if (position == 0) {
            onCancel();
        } else if (position == 1) {
            onNavigateUp();
        }
    }

    @Override
    public void onNavigateUp() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Shows SettingsDetailNotificationsFragment, which is reached from list position 1.
        SettingsDetailNotificationsFragment fragment = new SettingsDetailNotificationsFragment();
        fragment.setListener(this);
        ft.replace(R.id.frame_detail, fragment);
        ft.commit();
    }

    @Override
    public void onDownloadConfirmed() {
        // Swaps the detail pane to the download quality picker.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        DownloadSettingsFragment fragment = new DownloadSettingsFragment();
        // With this as listener, the back icon of DownloadSettingsFragment calls onCancel and
        // returns to SettingsDetailDownloadFragment.
        fragment.setListener(this);
        ft.replace(R.id.frame_detail, fragment);
        ft.commit();
    }

    @Override
    public void onNotificationsConfirmed() {
        // Gets this fragment through setActionHandler rather than setListener, but it is the same
        // callbacks object.
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setActionHandler(this);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.frame_detail, fragment);
        ft.commit();
    }

    private void onBackButtonClicked(View view) {
        // navController is set in onActivityCreated before any click can arrive.
        navController.navigateUp();
    }

    private void onNotificationsRowClicked(View view) {
        // The row and the switch share one path, so both fire the same event and navigation.
        refreshNotifications();
    }

    private void onNotificationsSwitchClicked(View view) {
        refreshNotifications();
    }

    private void onNotificationsToggleClicked(View view) {
        // enabled is the new state, the opposite of the current selection. settingsNotificationsOn and settingsNotificationsOff
        // always get opposite visibility.
        boolean enabled = !binding.settingsNotificationsToggle.isSelected();

        binding.settingsNotificationsToggle.setSelected(enabled);
        binding.settingsNotificationsOn.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        binding.settingsNotificationsOff.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);

        // The description is refreshed after setSelected so it reads the new state. Notifications
        // and auto quality are both set to the same value, and then the topics row follows; for
        // example, an unselected toggle turns everything on.
        updateNotificationsDescription();
        viewModel.setNotificationsEnabled(enabled);
        viewModel.setAutoQuality(enabled);
        updateDependentOptions(enabled);
    }

    private void onPrivacyClicked(View view) {
        tracker
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.CK_MENU_EVENT)
                .setFeatureName(PixelConstants.SETTINGS_SECTION)
                .setSourceName(PixelConstants.SETTINGS_PAGE)
                .setKeyList(new String[]{PixelConstants.DEST_MNE_KEY, PixelConstants.DEST_PAGE_KEY})
                .setValueList(new String[]{PixelConstants.SETTINGS_SECTION, PixelConstants.DOWNLOADS_SECTION})
                .build();

        navController.navigate(SettingsDirections.toDownloadSettings());
    }

    ///////////////////////////////////
    //            render             //
    ///////////////////////////////////

    private void renderQuality(Integer bitrate) {
        if (bitrate == null) {
            // A missing bitrate shows "Alta", as do 1400000 and 2000000; for example, 800000 shows
            // "Normal".
            binding.settingsFragmentLabelQuality.setText("Alta");
        } else {
            // These bitrates are shown as high quality
            if (bitrate == 1400000 || bitrate == 2000000) {
                binding.settingsFragmentLabelQuality.setText("Alta");
            } else {
                binding.settingsFragmentLabelQuality.setText("Normal");
            }
        }
    }

    private void renderNotificationsState(Boolean streamingEnabled) {
        // A null value leaves the screen unchanged.
        if (streamingEnabled == null) return;
        // On this path settingsNotificationsOn keeps whatever visibility it already had.
        if(streamingEnabled) {
            // Writes the observed state back into the view model before updating the views.
            viewModel.setNotificationsEnabled(true);
            binding.settingsNotificationsToggle.setSelected(true);
            binding.settingsNotificationsOff.setVisibility(View.INVISIBLE);
            updateDependentOptions(true);
            updateNotificationsDescription();
        } else {
            // Checked on every false value, because the Off indicator depends on it.
            boolean showPlayServices = PlayServicesCheck.isPlayServicesAvailable(requireContext());
            viewModel.setNotificationsEnabled(false);
            binding.settingsNotificationsToggle.setSelected(false);
            // settingsNotificationsOff is shown only when notifications are off and Play Services is available.
            binding.settingsNotificationsOff.setVisibility(showPlayServices ? View.VISIBLE : View.INVISIBLE);
            binding.settingsNotificationsOn.setVisibility(View.INVISIBLE);
            updateDependentOptions(false);
            updateNotificationsDescription();
        }
    }

    private void renderValue(String version) {
        // settingsFragmentLabelIdNotificationsValue can be null in some layout variants. A null or empty version shows "-".
        if (binding.settingsFragmentLabelIdNotificationsValue != null) {
            binding.settingsFragmentLabelIdNotificationsValue.setText(TextUtils.isEmpty(version) ? "-" : version);
        }
    }

    private void refreshNotifications() {
        // Without an active session, the click does nothing: no event and no navigation.
        if (viewModel.isSessionActive()) {
            tracker
                    .setTypeCode(13)
                    .setPageTitle(PixelConstants.MARKED_TYPE)
                    .setPixelHost(PixelConstants.CK_MENU_EVENT)
                    .setFeatureName(PixelConstants.SETTINGS_SECTION)
                    .setSourceName(PixelConstants.SETTINGS_PAGE)
                    .setKeyList(new String[]{PixelConstants.DEST_MNE_KEY, PixelConstants.DEST_PAGE_KEY})
                    .setValueList(new String[]{PixelConstants.SETTINGS_SECTION, PixelConstants.NOTIFICATIONS_SECTION})
                    .build();

            navController.navigate(SettingsDirections.toNotifications());
        }
    }

    private void updateDependentOptions(boolean enabled) {
        // Called with the toggle's state from both the click handler and the observer.
        binding.settingsTopicsRow.setEnabled(enabled);
        // Reads the state back from settingsTopicsRow. While it is off, settingsFragmentTextviewTopics turns gray and
        // settingsFragmentButtomTopics is disabled.
        if (!binding.settingsTopicsRow.isEnabled()) {
            binding.settingsFragmentTextviewTopics.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_gray_highlighted));
            binding.settingsFragmentButtomTopics.setEnabled(false);
        } else {
            binding.settingsFragmentTextviewTopics.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.settingsFragmentButtomTopics.setEnabled(true);
        }
    }

    ///////////////////////////////////
    //            observe            //
    ///////////////////////////////////

    private void observeViewModel() {
        // On tablets none of these observers is registered, so the phone-only views are never
        // rendered from here.
        if (!AppUtils.isTablet()) {
            viewModel.getBitrate().observe(getViewLifecycleOwner(), this::renderQuality);
            viewModel.getStreamingEnabled().observe(getViewLifecycleOwner(), this::renderNotificationsState);
            viewModel.getStatus().observe(getViewLifecycleOwner(), this::renderValue);
        }
    }

    ///////////////////////////////////
    //            accesori           //
    ///////////////////////////////////

    private void updateNotificationsDescription() {
        // Picks the allowed or not-allowed text from the toggle's selected state, so callers must
        // set the selection first.
        String text = getResources().getString(
                binding.settingsNotificationsToggle.isSelected() ?
                        R.string.acc_notifications_allowed : R.string.acc_notifications_not_allowed);
        binding.settingsNotificationsToggle.setContentDescription(text);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up from the activity's nav host; it is used by the back callback, the back button
        // and the row navigations.
        navController = Navigation.findNavController(requireActivity(), R.id.home_activity_nav_host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("---> onCreate");
        super.onCreate(savedInstanceState);
        // Injection comes before the ViewModelProvider call that needs viewModelFactory.
        AndroidSupportInjection.inject(this);
        HomeActivity.resetMenuCache();

        viewModel = new ViewModelProvider(this, viewModelFactory).get(StreamSettingsViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        // Called in onCreate, so it runs once per fragment instance, not on each time the view is
        // created again.
        viewModel.updateFeatureAccess();

        // Back always navigates up, on tablets too, for as long as this fragment is at least
        // started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                //Handle the back button event
                navController.navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Nota: inflate and return the layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // viewModel already exists here, because onCreate runs before onCreateView.
        Logger.d("---> RMS onCreateView setShowNotifications = " + viewModel.getTabVisibility());
        binding = SettingsFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        // Marks SETTINGS as the current screen in the activity-wide HomeViewModel each time the
        // view is created.
        homeViewModel.setFragmentType(HomeViewModel.FragmentType.SETTINGS);

        if (!AppUtils.isTablet()) {
            AppUtils.applyTopAndBottomInsetsListener(binding.getRoot());
        }

        // The session is refreshed on each view creation; refreshNotifications later reads
        // isSessionActive.
        viewModel.refreshSession();

        binding.settingsFragmentButtonBack.setOnClickListener(this::onBackButtonClicked);

        if (!AppUtils.isTablet()) {
            boolean showPlayServices = PlayServicesCheck.isPlayServicesAvailable(requireContext());
            binding.castButton.setVisibility(showPlayServices ? View.VISIBLE : View.INVISIBLE);

            binding.settingsTopicsRow.setOnClickListener(this::onNotificationsRowClicked);
            binding.settingsFragmentButtomTopics.setOnClickListener(this::onNotificationsSwitchClicked);
            binding.settingsNotificationsToggle.setOnClickListener(this::onNotificationsToggleClicked);
            binding.layoutButtomDownload.setOnClickListener(this::onPrivacyClicked);
            Group group = binding.group;
            // group can be null in some layouts; its visibility reflects isLoading only at this
            // moment and is not observed.
            if (group != null) group.setVisibility(viewModel.isLoading() ? View.VISIBLE : View.GONE);
        } else {
            // Dualpane
            viewModel.loadTabs();

            // Tabs were loaded just above, so getTabs has options to give the adapter.
            adapter = new SettingsOptionsAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setAdapter(adapter);
            adapter.setOptions(viewModel.getTabs());
            adapter.setListener(this);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setVisibility(View.VISIBLE);

            // Must be set before onCancel, which uses it to show the initial detail pane for
            // position 0.
            fragmentManager = getChildFragmentManager();
            adapter.setSelectedPosition(0);
            onCancel();
        }

        // Records a page view event on each view creation, with no key or value list.
        tracker
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.VIEW_TYPE)
                .setFeatureName(PixelConstants.SETTINGS_SECTION)
                .setSourceName(PixelConstants.SETTINGS_PAGE)
                .build();

        // Observers are attached last, once the binding and click handlers are ready; LiveData
        // delivers any stored value once the view lifecycle is started.
        observeViewModel();
        return binding.getRoot();
    }
}
