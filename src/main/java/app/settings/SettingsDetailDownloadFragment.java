/*
 * Shows the download settings screen. A quality label follows the view model's bitrate, and the
 * cast button is shown only when Play Services are available. Tapping the download row sends a
 * tracking pixel and then calls listener.onDownloadConfirmed. onCreate must run before
 * onCreateView, because the observer there uses the view model that onCreate creates.
 */
package app.settings;

import app.databinding.SettingsDetailDownloadFragmentBinding;
import app.content.MapViewModelFactory;
import app.content.StreamSettingsViewModel;
import logging.Logger;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker.PixelTrackerBuilder;
import app.util.PlayServicesCheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.AndroidSupportInjection;

/**
 * Download settings screen. Its tracker and viewModelFactory are filled by
 * AndroidSupportInjection in onCreate. The host must call setListener before the download row can
 * be tapped.
 */
public class SettingsDetailDownloadFragment extends Fragment {
    PixelTrackerBuilder tracker;

    MapViewModelFactory viewModelFactory;

    protected SettingsCallbacks listener;

    SettingsDetailDownloadFragmentBinding binding;
    private StreamSettingsViewModel viewModel;

    private void requestDownload(View view) {
        // The key list and value list pair by position: DEST_MNE_KEY maps to SETTINGS_SECTION and
        // DEST_PAGE_KEY maps to DOWNLOADS_SECTION. The pixel is built before the host is told.
        tracker
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.CK_MENU_EVENT)
                .setFeatureName(PixelConstants.SETTINGS_SECTION)
                .setSourceName(PixelConstants.SETTINGS_PAGE)
                .setKeyList(new String[]{PixelConstants.DEST_MNE_KEY, PixelConstants.DEST_PAGE_KEY})
                .setValueList(new String[]{PixelConstants.SETTINGS_SECTION, PixelConstants.DOWNLOADS_SECTION})
                .build();
        listener.onDownloadConfirmed();
    }

    /**
     * A null bitrate clears the label. Exactly 1400000 or 2000000 shows "Alta". Any other value,
     * such as 800000 or 0, shows "Normal".
     */
    private void showQuality(Integer value) {
        if (value == null) {
            binding.qualityText.setText("");
        } else if (value.intValue() == 1400000 || value.intValue() == 2000000) {
            binding.qualityText.setText("Alta");
        } else {
            binding.qualityText.setText("Normal");
        }
    }

    private void observeQuality() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again on each onCreateView.
        this.viewModel.getBitrate().observe(getViewLifecycleOwner(), new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                showQuality((Integer) obj);
            }
        });
    }

    public void setListener(SettingsCallbacks listener) {
        this.listener = listener;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("---> onCreate");
        super.onCreate(savedInstanceState);
        // Must come before the next line, because viewModelFactory is still null until injection
        // fills it.
        AndroidSupportInjection.inject(this);
        // The view model is scoped to this fragment, so the same StreamSettingsViewModel is
        // returned while the fragment's ViewModelStore lives.
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(StreamSettingsViewModel.class);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("---> onCreateView");
        this.binding = SettingsDetailDownloadFragmentBinding.inflate(inflater);
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        // INVISIBLE rather than GONE keeps the cast button's space in the layout when Play
        // Services are missing.
        this.binding.buttonCast.setVisibility(PlayServicesCheck.isPlayServicesAvailable(getContext()) ? View.VISIBLE : View.INVISIBLE);
        this.binding.title.setText("Descargas");
        this.binding.layoutDownload.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                requestDownload(view);
            }
        });
        // Observing starts only after binding is assigned, because showQuality writes to
        // binding.qualityText.
        observeQuality();
        return this.binding.getRoot();
    }
}
