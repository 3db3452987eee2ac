/*
 * Abstract binding for a custom navigation bar button. It holds two icon images, two Lottie
 * animation views, a circular progress bar and a title inside a ConstraintLayout, all as final
 * fields. The inflate methods create the nav_bar_menu_button_custom layout and return the binding
 * that the data-binding mapper builds for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.callarix.android.views.custom.CircleProgressBar;

import es.belbefen.yomvi.R;

public abstract class NavBarMenuButtonBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView lottieFirst;

  @NonNull
  public final LottieAnimationView lottieSecond;

  @NonNull
  public final CircleProgressBar progressCircle;

  @NonNull
  public final AppCompatTextView title;

  protected NavBarMenuButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, ConstraintLayout rootLayout,
      LottieAnimationView lottieFirst, LottieAnimationView lottieSecond,
      CircleProgressBar progressCircle, AppCompatTextView title) {
    // The base class keeps _root and the local field count; the view fields below are set only
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.rootLayout = rootLayout;
    this.lottieFirst = lottieFirst;
    this.lottieSecond = lottieSecond;
    this.progressCircle = progressCircle;
    this.title = title;
  }

  @NonNull
  public static NavBarMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavBarMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters; when attachToRoot is true the inflated view is also
    // added to root, and with a null root nothing is attached.
    return ViewDataBinding.<NavBarMenuButtonBinding>inflateInternal(inflater, R.layout.nav_bar_menu_button_custom, root, attachToRoot, component);
  }
}
