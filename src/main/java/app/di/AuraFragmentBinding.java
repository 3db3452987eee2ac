/*
 * Injector contract for AuraFragment, with a Factory that builds one for a given fragment.
 */
package app.di;

import com.callarix.android.views.aura.AuraFragment;

public interface AuraFragmentBinding extends dagger.android.AndroidInjector<AuraFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<AuraFragment> {}
}
