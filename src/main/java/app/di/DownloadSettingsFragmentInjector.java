package app.di;

import com.callarix.android.views.settings.DownloadSettingsFragment;

import dagger.android.AndroidInjector;

/**
 * This is the subcomponent for DownloadSettingsFragment
 */
public interface DownloadSettingsFragmentInjector extends AndroidInjector<DownloadSettingsFragment> {

    /**
     * Factory for constructing subcomponent instances.
     */
    interface Builder extends AndroidInjector.Factory<DownloadSettingsFragment> {
    }
}
