/*
 * Injector type for IncidenceModeFragment; the nested Builder, as AndroidInjector.Factory, turns a
 * fragment instance into an injector that fills its members.
 */
package app.di3;

import com.callarix.android.views.incidencemode.IncidenceModeFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for IncidenceModeFragment injection.
 */
public interface IncidenceModeFragmentSubcomponent extends AndroidInjector<IncidenceModeFragment> {
    interface Builder extends AndroidInjector.Factory<IncidenceModeFragment> {
    }
}
