/*
 * Holds the views of the fragment summary layout. headerBinding is a nested
 * ProfileAvatarNoNameBinding for an included layout, and the protected constructor stores whatever
 * the subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding abstracto de un layout con un binding anidado.
 * <p>
 * Los elementos incluidos son:
 *  - [ProfileAvatarNoNameBinding]: binding del layout incluido.
 */
public abstract class LayoutFragmentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * headerBinding is a binding object rather than a view, so the avatar's views are reached
   * through its own fields.
   */
  @NonNull
  public final ProfileAvatarNoNameBinding headerBinding;

  protected LayoutFragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ConstraintLayout rootLayout, LinearLayout buttonsLayout,
      ProfileAvatarNoNameBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.rootLayout = rootLayout;
    this.buttonsLayout = buttonsLayout;
    this.headerBinding = headerBinding;
  }
}
