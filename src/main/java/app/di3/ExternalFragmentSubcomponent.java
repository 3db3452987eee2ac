/*
 * Dagger-android injector for PopupTextFragment; Builder creates it as an AndroidInjector.Factory.
 */
package app.di3;

import app.dialogs.PopupTextFragment;

public interface ExternalFragmentSubcomponent extends dagger.android.AndroidInjector<PopupTextFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<PopupTextFragment> {
  }
}
