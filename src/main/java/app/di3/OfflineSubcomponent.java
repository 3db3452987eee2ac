/*
 * Dagger-android injector for OfflineFragment; Builder creates it as an AndroidInjector.Factory.
 */
package app.di3;

import com.callarix.android.views.offline.views.OfflineFragment;

public interface OfflineSubcomponent extends dagger.android.AndroidInjector<OfflineFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<OfflineFragment> {
  }
}
