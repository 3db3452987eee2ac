/*
 * Injects members into HomeActivity through dagger-android; Builder creates that injector.
 */
package app.di3;

import com.callarix.android.views.HomeActivity;

public interface HomeSubcomponent extends dagger.android.AndroidInjector<HomeActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<HomeActivity> {
  }
}
