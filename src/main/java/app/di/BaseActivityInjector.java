/*
 * Dagger Android subcomponent contract for injecting BaseActivity, with its factory.
 */
package app.di;

import com.callarix.android.BaseActivity;

import dagger.android.AndroidInjector;

public interface BaseActivityInjector extends AndroidInjector<BaseActivity> {

    interface Builder extends AndroidInjector.Factory<BaseActivity> {
    }
}
