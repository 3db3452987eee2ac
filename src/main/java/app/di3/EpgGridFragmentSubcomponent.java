/*
 * Injector type for EpgGridFragment; the nested Builder, an AndroidInjector.Factory, builds one
 * from the fragment it is given.
 */
package app.di3;

import com.callarix.android.views.epg.EpgGridFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for EpgGridFragment injection.
 */
public interface EpgGridFragmentSubcomponent extends AndroidInjector<EpgGridFragment> {
    interface Builder extends AndroidInjector.Factory<EpgGridFragment> {
    }
}
