/*
 * Dagger Android subcomponent contract and factory for members injection into
 * CastExpandedControllerActivity.
 */
package app.di;

import com.callarix.android.views.cast.chrome.CastExpandedControllerActivity;

import dagger.android.AndroidInjector;

public interface CastExpandedInjector extends AndroidInjector<CastExpandedControllerActivity> {

    interface Builder extends AndroidInjector.Factory<CastExpandedControllerActivity> {
    }
}
