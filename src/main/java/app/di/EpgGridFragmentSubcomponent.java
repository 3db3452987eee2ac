/*
 * Injector for EpgGridFragment, created through its nested Builder factory.
 */
package app.di;

import com.callarix.android.views.epg.EpgGridFragment;
import dagger.android.AndroidInjector;

public interface EpgGridFragmentSubcomponent extends AndroidInjector<EpgGridFragment> {
  interface Builder extends AndroidInjector.Factory<EpgGridFragment> { }
}
