package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * View holder for the rate dialog. Subclasses supply the views already cast.
 */
public abstract class RateDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView starFirst;

  @NonNull
  public final ImageView starSecond;

  @NonNull
  public final AppCompatTextView buttonRate;

  @NonNull
  public final AppCompatTextView buttonLater;

  @NonNull
  public final AppCompatTextView buttonDismiss;

  protected RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ImageView starFirst, ImageView starSecond,
      AppCompatTextView buttonRate, AppCompatTextView buttonLater,
      AppCompatTextView buttonDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.starFirst = starFirst;
    this.starSecond = starSecond;
    this.buttonRate = buttonRate;
    this.buttonLater = buttonLater;
    this.buttonDismiss = buttonDismiss;
  }

  /**
   * Shortcut that passes the default binding component.
   */
  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // The returned root belongs to no parent, since the parent is null and attachToParent is
    // false. The caller must place it in a hierarchy.
    return (RateDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rate_dialog_fragment, null, false, bindingComponent);
  }
}
