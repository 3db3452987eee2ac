/*
 * Shows the notification settings screen. A selected-state switch drives the Yes/No labels, the
 * accessibility text, the enabled state of the topic buttons and the view model's flags. The view
 * model's streaming-enabled LiveData sets the switch, and its status LiveData sets the status
 * text. The topics arrow and the bottom layout both lead to requestNotifications. That method acts
 * only while the view model reports an active session.
 */
package app.settings;

import app.util.PlayServicesCheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.content.MapViewModelFactory;
import app.content.StreamSettingsViewModel;
import app.databinding.NotificationSettingsFragmentBinding;
import logging.Logger;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker.PixelTrackerBuilder;

import dagger.android.support.AndroidSupportInjection;

import es.belbefen.yomvi.R;

public class SettingsDetailNotificationsFragment extends Fragment {

    PixelTrackerBuilder tracker;

    MapViewModelFactory viewModelFactory;

    protected SettingsCallbacks listener;

    NotificationSettingsFragmentBinding binding;
    private StreamSettingsViewModel viewModel;

    /**
     * The edit arrow and the accept layout deliberately share one action.
     */
    private void onEditClick(View view) {
        requestNotifications();
    }

    private void onAcceptClick(View view) {
        requestNotifications();
    }

    /**
     * The new state is the inverse of the switch's current selection. For example, if the switch
     * is selected, it becomes unselected, the No label appears and the Yes label hides. Both view
     * model flags are then set to false and the topic buttons are disabled.
     */
    private void onToggleClick(View view) {
        boolean selected =  binding.toggleSwitch.isSelected();
        binding.toggleSwitch.setSelected(!selected);
        binding.settingsFragmentLabelCheckYes.setVisibility(!selected ? View.VISIBLE : View.INVISIBLE);
        binding.settingsFragmentLabelCheckNo.setVisibility(!selected ? View.INVISIBLE : View.VISIBLE);
        updateAccessibility();
        viewModel.setNotificationsEnabled(!selected);
        // Auto quality is set to the same value as notifications, and only in this handler, not
        // when LiveData drives the switch.
        viewModel.setAutoQuality(!selected);
        setButtonsEnabled(!selected);
    }

    /**
     * Writes the observed value back through setNotificationsEnabled. It repeats the same label,
     * button and accessibility updates as a tap, but does not touch auto quality.
     */
    private void updateSwitch(Boolean value) {
        if (value) {
            viewModel.setNotificationsEnabled(true);
            binding.toggleSwitch.setSelected(true);
            binding.settingsFragmentLabelCheckNo.setVisibility(View.INVISIBLE);
            binding.settingsFragmentLabelCheckYes.setVisibility(View.VISIBLE);
            setButtonsEnabled(true);
        } else {
            viewModel.setNotificationsEnabled(false);
            binding.toggleSwitch.setSelected(false);
            binding.settingsFragmentLabelCheckNo.setVisibility(View.VISIBLE);
            binding.settingsFragmentLabelCheckYes.setVisibility(View.INVISIBLE);
            setButtonsEnabled(false);
        }
        updateAccessibility();
    }

    private void showTitle(String value) {
        // Both null and an empty status show "-".
        binding.statusText.setText((TextUtils.isEmpty(value)) ? "-" : value);
    }

    private void requestNotifications() {
        // With no active session a tap does nothing: no pixel is sent and the listener is not
        // called.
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
            listener.onNotificationsConfirmed();
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        binding.settingsFragmentArrowTopics.setEnabled(enabled);
        // The branch reads back the state just set. When disabled, the topic text turns gray and
        // the bottom layout is disabled too, so both click paths stop together.
        if (!binding.settingsFragmentArrowTopics.isEnabled()) {
            binding.settingsFragmentTextviewTopics.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_highlighted));
            binding.layoutButtom.setEnabled(false);
        } else {
            binding.settingsFragmentTextviewTopics.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.layoutButtom.setEnabled(true);
        }
    }

    /**
     * Both observers use the view lifecycle, so they are added again with each new view.
     */
    private void observeViewModel() {
        this.viewModel.getStreamingEnabled().observe(getViewLifecycleOwner(), new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                updateSwitch((Boolean)obj);
            }
        });
        this.viewModel.getStatus().observe(getViewLifecycleOwner(), new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                showTitle((String) obj);
            }
        });
    }

    /**
     * Called after every change to the switch's selection, so the spoken description always
     * matches the state shown.
     */
    private void updateAccessibility() {
        String acc = binding.toggleSwitch.isSelected() ? getResources().getString(R.string.acc_notifications_allowed) :
                getResources().getString(R.string.acc_notifications_not_allowed);
        binding.toggleSwitch.setContentDescription(acc);
    }

    public void setListener(SettingsCallbacks listener) {
        this.listener = listener;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("---> onCreate");
        super.onCreate(savedInstanceState);
        // Injection must come first, because the next line needs viewModelFactory.
        AndroidSupportInjection.inject(this);
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(StreamSettingsViewModel.class);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("---> onCreateView");
        this.binding = NotificationSettingsFragmentBinding.inflate(inflater);
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.titleText.setText("Notificaciones");
        // Defaults to selected, with only the No label hidden, until the first streaming-enabled
        // value arrives. The Yes label keeps its layout visibility.
        this.binding.toggleSwitch.setSelected(true);
        updateAccessibility();
        this.binding.settingsFragmentLabelCheckNo.setVisibility(View.INVISIBLE);
        this.binding.settingsFragmentArrowTopics.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                onEditClick(view);
            }
        });

        this.binding.layoutButtom.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                onAcceptClick(view);
            }
        });
        this.binding.buttonCast.setVisibility(PlayServicesCheck.isPlayServicesAvailable(getContext()) ? View.VISIBLE : View.INVISIBLE);
        this.binding.toggleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                onToggleClick(view);
            }
        });
        // isLoading is read once, when the view is created; the group does not react to later
        // changes.
        this.binding.settingsFragmentIdGroup.setVisibility(this.viewModel.isLoading() ? View.VISIBLE : View.GONE);
        // Registered after the defaults above, so the first delivered value overrides them.
        observeViewModel();
        return this.binding.getRoot();
    }
}
