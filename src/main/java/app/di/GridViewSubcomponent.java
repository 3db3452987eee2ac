package app.di;

import app.settings.DownloadSettingsFragment2;
import dagger.android.AndroidInjector;

/**
 * Injector for DownloadSettingsFragment2. Builder is the factory that creates it.
 */
public interface GridViewSubcomponent extends AndroidInjector<DownloadSettingsFragment2> {
  interface Builder extends AndroidInjector.Factory<DownloadSettingsFragment2> { }
}
