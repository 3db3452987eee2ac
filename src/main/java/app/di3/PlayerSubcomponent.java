/*
 * Injects members into PlayerActivity through dagger-android; Builder creates that injector.
 */
package app.di3;

import com.callarix.android.views.PlayerActivity;

public interface PlayerSubcomponent extends dagger.android.AndroidInjector<PlayerActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<PlayerActivity> {
  }
}
