/*
 * Dagger-android injector for ModulesFragment; Builder creates it as an AndroidInjector.Factory.
 */
package app.di3;

import com.callarix.android.views.modules.ModulesFragment;

public interface ModulesSubcomponent extends dagger.android.AndroidInjector<ModulesFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ModulesFragment> {
  }
}
