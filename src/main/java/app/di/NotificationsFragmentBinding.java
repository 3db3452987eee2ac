/*
 * Declares the member injector for NotificationsFragment and a Factory that creates one per
 * fragment.
 */
package app.di;

import com.callarix.android.views.notifications.NotificationsFragment;

public interface NotificationsFragmentBinding extends dagger.android.AndroidInjector<NotificationsFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<NotificationsFragment> {}
}
