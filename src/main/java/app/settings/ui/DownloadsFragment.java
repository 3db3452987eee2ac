/*
 * Shows the downloads setting. j2 obtains a SettingsViewModel from viewModelFactory, so the
 * factory must be set before j2 runs. n2 inflates the binding, shows or hides the availability
 * indicator, wires the quality button and starts observing the download count, which
 * renderPriority turns into a label. A click builds a tracking request with requestBuilder and
 * then calls the listener, so both must be set before any click.
 */
package app.settings.ui;

import app.databinding.DownloadsFragmentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Y_2;

import app.device3.Constants;
import app.pixel.PixelTracker;
import app.util3.ServiceAvailability;
import app.viewmodel.SettingsViewModel;
import app.content.MapViewModelFactory;

import ua.a_2;

public class DownloadsFragment extends Fragment {
    DownloadsFragmentBinding binding;
    protected FragmentListener listener;
    PixelTracker.PixelTrackerBuilder requestBuilder;
    private SettingsViewModel viewModel;
    MapViewModelFactory viewModelFactory;

    public void setListener(FragmentListener fragmentListener) {
        this.listener = fragmentListener;
    }

    @Override
    public void j2(Bundle bundle) {
        a_2.d("---> onCreate");
        super.j2(bundle);
        p8.a_2.b(this);
        this.viewModel = new Y_2(this, this.viewModelFactory).a(SettingsViewModel.class);
    }

    @Override
    public View n2(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        a_2.d("---> onCreateView");
        int i = 0;
        this.binding = DownloadsFragmentBinding.inflate(layoutInflater);
        this.binding.I(O1());
        if (!ServiceAvailability.isServiceAvailable(f1())) {
            // 4 is View.INVISIBLE, which hides the indicator but keeps its space in the layout; 0
            // (visible) stays when the service is available.
            i = 4;
        }
        this.binding.availabilityIndicator.setVisibility(i);
        this.binding.titleText.setText("Descargas");
        this.binding.qualityButton.setOnClickListener(view -> this.onSubmitClick(view));
        observeQuality();
        return this.binding.s();
    }

    private void onSubmitClick(View view) {
        // The request is built before the listener is notified. listener is assigned only through
        // setListener, so it must be set before the button can be pressed.
        this.requestBuilder.setTypeCode(13).setPageTitle(Constants.markedKey).setPixelHost(Constants.ckMenu).setFeatureName(Constants.settingsScreen).setSourceName(Constants.settingsSection).setKeyList(new String[]{Constants.destinationMne, Constants.destinationKey}).setValueList(new String[]{Constants.settingsScreen, Constants.downloadsScreen}).build();
        this.listener.onDownloadsSubmitted();
    }

    private void observeQuality() {
        // The observer is registered with O1(), and each emitted count re-renders the label.
        this.viewModel.getDownloadCount().i(O1(), num -> this.renderPriority(num));
    }

    /**
     * Null clears the label. Exactly 1400000 or 2000000 shows "Alta", and any other value, for
     * example 800000, shows "Normal".
     */
    private void renderPriority(Integer num) {
        if (num == null) {
            this.binding.qualityText.setText("");
        } else if (num.intValue() == 1400000 || num.intValue() == 2000000) {
            this.binding.qualityText.setText("Alta");
        } else {
            this.binding.qualityText.setText("Normal");
        }
    }
}
