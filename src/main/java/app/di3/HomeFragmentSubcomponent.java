/*
 * Declares the injector for HomeFragment; Builder creates one from a fragment instance so inject
 * can fill that fragment's members.
 */
package app.di3;

import com.callarix.android.views.home.HomeFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for HomeFragment injection.
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    interface Builder extends AndroidInjector.Factory<HomeFragment> {
    }
}
