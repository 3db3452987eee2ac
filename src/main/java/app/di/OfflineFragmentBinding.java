/*
 * Member injector contract for OfflineFragment, with a Factory that creates one per fragment.
 */
package app.di;

import com.callarix.android.views.offline.views.OfflineFragment;

public interface OfflineFragmentBinding extends dagger.android.AndroidInjector<OfflineFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<OfflineFragment> {}
}
