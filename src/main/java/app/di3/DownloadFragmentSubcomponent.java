/*
 * Declares the AndroidInjector for DownloadFragment; Builder, as its AndroidInjector.Factory,
 * creates that injector from a given fragment.
 */
package app.di3;

import com.callarix.android.views.downloads.newArch.DownloadFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for DownloadFragment injection.
 */
public interface DownloadFragmentSubcomponent extends AndroidInjector<DownloadFragment> {
    interface Builder extends AndroidInjector.Factory<DownloadFragment> {
    }
}
