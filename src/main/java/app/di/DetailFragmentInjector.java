package app.di;

import com.callarix.android.views.detail.DetailFragment;

import dagger.android.AndroidInjector;

/**
 * This is the subcomponent for the DetailFragment
 */
public interface DetailFragmentInjector extends AndroidInjector<DetailFragment> {

    /**
     * Factory for constructing subcomponent instances.
     */
    interface Builder extends AndroidInjector.Factory<DetailFragment> {
    }
}
