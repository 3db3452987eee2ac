/*
 * Declares the AndroidInjector whose inject call fills RememberAKFragment's dependencies; its
 * nested Builder extends AndroidInjector.Factory.
 */
package app.di;

import com.callarix.android.views.login.views.login.RememberAKFragment;

import dagger.android.AndroidInjector;

public interface RememberAKFragmentInjector extends AndroidInjector<RememberAKFragment> {

    /**
     * Factory for constructing subcomponent instances.
     */
    interface Builder extends AndroidInjector.Factory<RememberAKFragment> {
    }

}
