package app.di;

import com.callarix.android.views.downloads.newArch.DownloadFragment;

import dagger.android.AndroidInjector;

/**
 * This is the subcomponent for the DownloadFragment
 */
public interface DownloadFragmentInjector extends AndroidInjector<DownloadFragment> {

    /**
     * Factory for constructing subcomponent instances.
     */
    interface Builder extends AndroidInjector.Factory<DownloadFragment> {
    }
}
