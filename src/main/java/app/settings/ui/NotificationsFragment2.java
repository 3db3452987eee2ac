/*
 * Shows the notification setting. The switch's selected state drives enabledLayout and
 * disabledLayout visibility, the switch's content description and whether settingsRow and
 * settingsButton are enabled. A tap on the switch flips that state and writes the new value to
 * both view-model flags. Emissions from getAutoDownloadEnabled apply a state back through
 * applyEnabled, so either side can change the screen. A settings click sends a tracking request
 * and notifies the listener only while the view model reports enabled.
 */
package app.settings.ui;

import app.databinding.NotificationsFragmentBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.a_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Y_2;

import app.device3.Constants;
import app.pixel.PixelTracker;
import app.util3.ServiceAvailability;
import app.viewmodel.SettingsViewModel;
import app.content.MapViewModelFactory;

public class NotificationsFragment2 extends Fragment {
    NotificationsFragmentBinding binding;
    protected FragmentListener listener;
    PixelTracker.PixelTrackerBuilder requestBuilder;
    private SettingsViewModel viewModel;
    MapViewModelFactory viewModelFactory;

    public void setListener(FragmentListener fragmentListener) {
        this.listener = fragmentListener;
    }

    @Override
    public void j2(Bundle bundle) {
        ua.a_2.d("---> onCreate");
        super.j2(bundle);
        p8.a_2.b(this);
        this.viewModel = new Y_2(this, this.viewModelFactory).a(SettingsViewModel.class);
    }

    @Override
    public View n2(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ua.a_2.d("---> onCreateView");
        this.binding = NotificationsFragmentBinding.inflate(layoutInflater);
        int i = 0;
        this.binding.I(O1());
        this.binding.textviewDescriptionNotifications.setText("Notificaciones");
        // The switch starts selected; an emission from getAutoDownloadEnabled can change it once
        // observation starts at the end of n2.
        this.binding.notificationsSwitch.setSelected(true);
        updateDescription();
        this.binding.disabledLayout.setVisibility(4);
        this.binding.settingsRow.setOnClickListener(view -> this.onEnableClick(view));
        this.binding.settingsButton.setOnClickListener(view -> this.onDisableClick(view));
        if (!ServiceAvailability.isServiceAvailable(f1())) {
            i = 4;
        }
        this.binding.availabilityIndicator.setVisibility(i);
        this.binding.notificationsSwitch.setOnClickListener(view -> this.onToggleClick(view));
        // 8 is View.GONE, so the premium section takes no space for non-premium users; 0 shows it.
        this.binding.premiumLayout.setVisibility(!this.viewModel.isPremium() ? 8 : 0);
        observeViewModel();
        return this.binding.s();
    }

    private void onEnableClick(View view) {
        submitSettings();
    }

    private void onDisableClick(View view) {
        submitSettings();
    }

    private void onToggleClick(View view) {
        // The old state is read before flipping, and every later step uses its negation. For
        // example, if the switch was selected, it becomes unselected, enabledLayout turns
        // invisible (4), disabledLayout turns visible (0), and both flags are set to false.
        boolean isSelected = this.binding.notificationsSwitch.isSelected();
        this.binding.notificationsSwitch.setSelected(!isSelected);
        this.binding.enabledLayout.setVisibility(!isSelected ? 0 : 4);
        this.binding.disabledLayout.setVisibility(isSelected ? 0 : 4);
        updateDescription();
        this.viewModel.setNotificationsEnabled(!isSelected);
        this.viewModel.setAutoDownload(!isSelected);
        updateButtons(!isSelected);
    }

    private void observeViewModel() {
        this.viewModel.getAutoDownloadEnabled().i(O1(), bool -> this.applyEnabled(bool));
        this.viewModel.getCurrentStatus().i(O1(), str -> this.showSummary(str));
    }

    /**
     * Sets the same view-model flag, switch state, layouts and buttons as a tap would, but does
     * not call setAutoDownload, because the value came from there.
     */
    private void applyEnabled(Boolean bool) {
        if (bool.booleanValue()) {
            this.viewModel.setNotificationsEnabled(true);
            this.binding.notificationsSwitch.setSelected(true);
            updateDescription();
            this.binding.enabledLayout.setVisibility(0);
            this.binding.disabledLayout.setVisibility(4);
            updateButtons(true);
            return;
        }
        this.viewModel.setNotificationsEnabled(false);
        this.binding.notificationsSwitch.setSelected(false);
        updateDescription();
        this.binding.disabledLayout.setVisibility(0);
        this.binding.enabledLayout.setVisibility(4);
        updateButtons(false);
    }

    private void showSummary(String str) {
        // TextUtils.isEmpty treats both null and "" as empty, so the label shows "-" in either
        // case.
        this.binding.statusText.setText(TextUtils.isEmpty(str) ? "-" : str);
    }

    private void updateButtons(boolean z) {
        // Reads back isEnabled after setting it and picks the label colour and settingsButton
        // state from that value, so the row, label and button always agree.
        this.binding.settingsRow.setEnabled(z);
        if (!this.binding.settingsRow.isEnabled()) {
            this.binding.settingsLabel.setTextColor(a_2.c(f1(), 2131099765));
            this.binding.settingsButton.setEnabled(false);
            return;
        }
        this.binding.settingsLabel.setTextColor(a_2.c(f1(), 2131100604));
        this.binding.settingsButton.setEnabled(true);
    }

    private void submitSettings() {
        // When the view model does not report enabled, a click on settingsRow or settingsButton
        // does nothing.
        if (this.viewModel.isEnabled()) {
            this.requestBuilder.setTypeCode(13).setPageTitle(Constants.markedKey).setPixelHost(Constants.ckMenu).setFeatureName(Constants.settingsScreen).setSourceName(Constants.settingsSection).setKeyList(new String[]{Constants.destinationMne, Constants.destinationKey}).setValueList(new String[]{Constants.settingsScreen, Constants.notificationsScreen}).build();
            this.listener.onNotificationsSubmitted();
        }
    }

    private void updateDescription() {
        // Chooses one of two string resources by selected state. It is called after every change
        // to the switch so the description matches what is shown.
        this.binding.notificationsSwitch.setContentDescription(B1().getString(this.binding.notificationsSwitch.isSelected() ? 2131951670 : 2131951671));
    }
}
