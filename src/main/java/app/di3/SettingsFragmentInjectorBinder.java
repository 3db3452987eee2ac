/*
 * Lets dagger-android inject SettingsFragment members. The nested Builder is the factory for that
 * injector.
 */
package app.di3;

import com.callarix.android.views.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public interface SettingsFragmentInjectorBinder extends AndroidInjector<SettingsFragment> {
    interface Builder extends AndroidInjector.Factory<SettingsFragment> {}
}
