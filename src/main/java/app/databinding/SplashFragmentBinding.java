/*
 * Holds the splash layout's root and two Lottie animation views as final fields and inflates
 * splash_fragment into a binding, the one-argument inflate supplying the default component to the
 * deprecated overload that does the work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import es.belbefen.yomvi.R;

public abstract class SplashFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final LottieAnimationView firstAnimation;
    public final LottieAnimationView secondAnimation;

  protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout rootLayout
      , LottieAnimationView firstAnimation
      , LottieAnimationView secondAnimation
      ) {
    super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.firstAnimation = firstAnimation;
      this.secondAnimation = secondAnimation;
  }

  public static SplashFragmentBinding inflate(LayoutInflater inflater) {

    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself; the cast relies on the layout producing a binding of this type.
    return (SplashFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.splash_fragment, null, false,
      component);
  }

}
