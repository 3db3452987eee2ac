package app.di;

import com.callarix.android.views.cast.stb.STBMiniFragment;

import dagger.android.AndroidInjector;

/**
 * This is the subcomponent for the STBMiniFragment
 */
public interface STBMiniFragmentInjector extends AndroidInjector<STBMiniFragment> {

    /**
     * Factory for constructing subcomponent instances.
     */
    interface Builder extends AndroidInjector.Factory<STBMiniFragment> {
    }
}
