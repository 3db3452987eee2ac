package app.di;

import app.settings.SettingsDetailNotificationsFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for SettingsDetailNotificationsFragment. Builder is the factory that creates it.
 */
public interface ServiceSubcomponent extends AndroidInjector<SettingsDetailNotificationsFragment> {
  interface Builder extends AndroidInjector.Factory<SettingsDetailNotificationsFragment> { }
}
