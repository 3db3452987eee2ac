/*
 * Declares the member injector for AutoLoginAKFragment and the Factory that creates it for a given
 * fragment.
 */
package app.di;

import com.callarix.android.views.login.views.login.AutoLoginAKFragment;

public interface AutoLoginAKFragmentBinding extends dagger.android.AndroidInjector<AutoLoginAKFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<AutoLoginAKFragment> {}
}
