/*
 * Lets dagger-android inject NotificationsFragment2 members. The nested Builder creates that
 * injector.
 */
package app.di3;

import app.settings.ui.NotificationsFragment2;
import dagger.android.AndroidInjector;

public interface ProgramInfoBinder extends AndroidInjector<NotificationsFragment2> {
    interface Builder extends AndroidInjector.Factory<NotificationsFragment2> {}
}
