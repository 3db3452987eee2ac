/*
 * Dagger-android member injector for NotificationsFragment, with Builder as the
 * AndroidInjector.Factory creating it.
 */
package app.di3;

import com.callarix.android.views.notifications.NotificationsFragment;

public interface NotificationsSubcomponent extends dagger.android.AndroidInjector<NotificationsFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<NotificationsFragment> {
  }
}
