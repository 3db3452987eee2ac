/*
 * Injector type for DetailFragment; the nested Builder creates one from a fragment instance, and
 * its inject fills the fragment's members.
 */
package app.di3;

import com.callarix.android.views.detail.DetailFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for DetailFragment injection.
 */
public interface DetailFragmentSubcomponent extends AndroidInjector<DetailFragment> {
    interface Builder extends AndroidInjector.Factory<DetailFragment> {
    }
}
