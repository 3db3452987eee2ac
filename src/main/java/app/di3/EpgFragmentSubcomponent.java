/*
 * Declares the injector for EpgFragment; Builder creates one from a fragment instance so inject
 * can fill its members.
 */
package app.di3;

import com.callarix.android.views.epg.EpgFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for EpgFragment injection.
 */
public interface EpgFragmentSubcomponent extends AndroidInjector<EpgFragment> {
    interface Builder extends AndroidInjector.Factory<EpgFragment> {
    }
}
