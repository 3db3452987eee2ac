/*
 * Injector for IncidenceModeFragment. Its nested Builder is the factory that creates the injector.
 */
package app.di;

import com.callarix.android.views.incidencemode.IncidenceModeFragment;
import dagger.android.AndroidInjector;

public interface IncidenceModeFragmentSubcomponent extends AndroidInjector<IncidenceModeFragment> {
  interface Builder extends AndroidInjector.Factory<IncidenceModeFragment> { }
}
