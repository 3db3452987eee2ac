/*
 * Member injector for SimilarsFragment; the nested Builder is the AndroidInjector.Factory that
 * creates it.
 */
package app.di3;

import app.similars.SimilarsFragment;

import dagger.android.AndroidInjector;

public interface ActivityInjectorBinding extends AndroidInjector<SimilarsFragment> {
  interface Builder extends AndroidInjector.Factory<SimilarsFragment> {}
}
