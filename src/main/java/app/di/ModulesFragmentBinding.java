/*
 * Member injector contract for ModulesFragment, plus a Factory creating one per fragment.
 */
package app.di;

import com.callarix.android.views.modules.ModulesFragment;

public interface ModulesFragmentBinding extends dagger.android.AndroidInjector<ModulesFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ModulesFragment> {}
}
