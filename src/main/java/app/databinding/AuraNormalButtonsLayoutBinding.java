package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the help and keyboard images and the mic Lottie view of aura_normal_buttons_layout, plus
 * its root.
 */
public abstract class AuraNormalButtonsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView auraControlHelp;

  @NonNull
  public final ImageView auraControlKeyboard;

  @NonNull
  public final LottieAnimationView auraControlMic;

  @NonNull
  public final ConstraintLayout auraControlsContainer;

  /**
   * Fields are final and set once, in parameter order. auraControlHelp and auraControlKeyboard share a
   * type, so swapping them at a call site compiles.
   */
  protected AuraNormalButtonsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView auraControlHelp, ImageView auraControlKeyboard, LottieAnimationView auraControlMic,
      ConstraintLayout auraControlsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auraControlHelp = auraControlHelp;
    this.auraControlKeyboard = auraControlKeyboard;
    this.auraControlMic = auraControlMic;
    this.auraControlsContainer = auraControlsContainer;
  }
}
