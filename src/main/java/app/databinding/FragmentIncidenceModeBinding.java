/*
 * Typed holder for the incidence mode fragment: a title, description, icon and one button laid out
 * against five guidelines. A generated subclass supplies the cast views through the constructor,
 * and the inflate methods create the layout detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentIncidenceModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn1;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTop2;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * Fields are final and assigned exactly as passed; the NonNull marks are not checked here, and
   * _localFieldCount sizes the base's observed-field table.
   */
  protected FragmentIncidenceModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btn1, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, Guideline guidelineTop2, Guideline guidelineCenter, ImageView icon,
      TextView title, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineTop2 = guidelineTop2;
    this.guidelineCenter = guidelineCenter;
    this.icon = icon;
    this.title = title;
    this.description = description;
  }

  @NonNull
  public static FragmentIncidenceModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component from DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIncidenceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the returned root is not added to any
    // view group and the caller attaches it.
    return ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.fragment_incidence_mode, null, false, component);
  }
}
