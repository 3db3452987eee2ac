package app.di;

import app.settings.NotificationsFragment2;
import dagger.android.AndroidInjector;

/**
 * Injector for NotificationsFragment2. Builder is the factory that creates it.
 */
public interface ServiceSubcomponent extends AndroidInjector<NotificationsFragment2> {
  interface Builder extends AndroidInjector.Factory<NotificationsFragment2> { }
}
