/*
 * Member injector for app.home.FragmentComponent; the nested Builder is the factory that creates
 * it.
 */
package app.di3;

import app.home.FragmentComponent;

import dagger.android.AndroidInjector;

public interface FragmentInjectorBinding extends AndroidInjector<FragmentComponent> {
  interface Builder extends AndroidInjector.Factory<FragmentComponent> {}
}
