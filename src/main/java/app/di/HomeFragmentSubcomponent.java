/*
 * Injector for HomeFragment. The nested Builder is the factory that creates it.
 */
package app.di;

import com.callarix.android.views.home.HomeFragment;
import dagger.android.AndroidInjector;

public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  interface Builder extends AndroidInjector.Factory<HomeFragment> { }
}
