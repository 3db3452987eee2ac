/*
 * Lets dagger-android inject DownloadsFragment members. The nested Builder creates that injector.
 */
package app.di3;

import app.settings.ui.DownloadsFragment;
import dagger.android.AndroidInjector;

public interface SettingsFragmentBinder extends AndroidInjector<DownloadsFragment> {
    interface Builder extends AndroidInjector.Factory<DownloadsFragment> {}
}
