package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the two images and the Lottie animation view of the loading layout, plus its root.
 */
public abstract class LottieLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Fields are final and set once, in parameter order. imageViewFirst and imageViewSecond share a
   * type, so swapping them at a call site compiles.
   */
  protected LottieLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewFirst, ImageView imageViewSecond, LottieAnimationView animationView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.animationView = animationView;
    this.rootLayout = rootLayout;
  }
}
