/*
 * Injector for SettingsFragment. Its nested Builder is the factory that creates the injector.
 */
package app.di;

import com.callarix.android.views.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
  interface Builder extends AndroidInjector.Factory<SettingsFragment> { }
}
