/*
 * Dagger-android member injector for ErrorCodeDialogFragment, with Builder as its
 * AndroidInjector.Factory.
 */
package app.di3;

import com.callarix.android.views.popups.ErrorCodeDialogFragment;

public interface PopupSubcomponent2 extends dagger.android.AndroidInjector<ErrorCodeDialogFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ErrorCodeDialogFragment> {
  }
}
