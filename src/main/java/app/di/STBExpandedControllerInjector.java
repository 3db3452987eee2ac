package app.di;

import com.callarix.android.views.cast.stb.STBExpandedControllerActivity;

import dagger.android.AndroidInjector;

/**
 * This is the subcomponent for the STBExpandedController
 */
public interface STBExpandedControllerInjector extends AndroidInjector<STBExpandedControllerActivity> {

    /**
     * Factory for constructing subcomponent instances.
     */
    interface Builder extends AndroidInjector.Factory<STBExpandedControllerActivity> {
    }
}
