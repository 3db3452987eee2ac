/*
 * Dagger-Android subcomponent that injects a MenuFragment, created through Builder.
 */
package app.di;

import com.callarix.android.views.menu.MenuFragment;
import dagger.android.AndroidInjector;

public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    interface Builder extends AndroidInjector.Factory<MenuFragment> {
    }
}
