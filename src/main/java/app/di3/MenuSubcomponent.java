/*
 * Injects members into MenuFragment through dagger-android; Builder creates that injector.
 */
package app.di3;

import com.callarix.android.views.menu.MenuFragment;

public interface MenuSubcomponent extends dagger.android.AndroidInjector<MenuFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<MenuFragment> {
  }
}
