package app.di;

import app.settings.SettingsDetailDownloadFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for SettingsDetailDownloadFragment. Builder is the factory that creates it.
 */
public interface GridViewSubcomponent extends AndroidInjector<SettingsDetailDownloadFragment> {
  interface Builder extends AndroidInjector.Factory<SettingsDetailDownloadFragment> { }
}
