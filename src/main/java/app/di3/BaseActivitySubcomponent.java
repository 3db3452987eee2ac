/*
 * Injects members into BaseActivity through dagger-android; Builder creates that injector.
 */
package app.di3;

import com.callarix.android.BaseActivity;

public interface BaseActivitySubcomponent extends dagger.android.AndroidInjector<BaseActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<BaseActivity> {
  }
}
