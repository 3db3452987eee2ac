package app.di;

import com.callarix.android.views.notifications.NotificationsFragment;

/**
 * Both type arguments name NotificationsFragment. The Builder is addressed as
 * NotificationsFragmentBinding.Builder.
 */
public interface NotificationsFragmentBinding extends dagger.android.a_2<NotificationsFragment> {
  interface Builder extends dagger.android.a_2.a_3<NotificationsFragment> {}
}
