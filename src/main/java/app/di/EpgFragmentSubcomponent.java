/*
 * Injector for EpgFragment. Its nested Builder is the factory that creates the injector.
 */
package app.di;

import com.callarix.android.views.epg.EpgFragment;
import dagger.android.AndroidInjector;

public interface EpgFragmentSubcomponent extends AndroidInjector<EpgFragment> {
  interface Builder extends AndroidInjector.Factory<EpgFragment> { }
}
