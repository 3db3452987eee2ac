/*
 * Dagger Android subcomponent contract for injecting HomeActivity, with its factory.
 */
package app.di;

import com.callarix.android.views.HomeActivity;

import dagger.android.AndroidInjector;

public interface HomeInjector extends AndroidInjector<HomeActivity> {

    interface Builder extends AndroidInjector.Factory<HomeActivity> {
    }
}
