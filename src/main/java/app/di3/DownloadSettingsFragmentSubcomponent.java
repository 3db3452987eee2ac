/*
 * Injector type for DownloadSettingsFragment; the nested Builder turns a fragment instance into an
 * injector whose inject fills its members.
 */
package app.di3;

import com.callarix.android.views.settings.DownloadSettingsFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for DownloadSettingsFragment injection.
 */
public interface DownloadSettingsFragmentSubcomponent extends AndroidInjector<DownloadSettingsFragment> {
    interface Builder extends AndroidInjector.Factory<DownloadSettingsFragment> {
    }
}
