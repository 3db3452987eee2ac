/*
 * Dagger Android subcomponent contract for injecting PlayerActivity, with its factory.
 */
package app.di;

import com.callarix.android.views.PlayerActivity;

import dagger.android.AndroidInjector;

public interface PlayerInjector extends AndroidInjector<PlayerActivity> {

    interface Builder extends AndroidInjector.Factory<PlayerActivity> {
    }
}
