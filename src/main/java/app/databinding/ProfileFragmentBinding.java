/*
 * Holds the views of the profile screen layout and a ProfilesViewModel presenter variable for a
 * concrete subclass to bind. inflate builds that subclass from profile_fragment with no parent.
 * Callers then pass the view model through setPresenter, which the subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import es.belbefen.yomvi.R;
import profiles.ProfilesViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

  public final ImageView backgroundImage;

  public final TextView emptyText;

  public final Guideline guidelineBottom;

  public final TextView errorText;

  public final TextView footerText;

  public final LinearLayout contentLayout;

  public final RecyclerView itemsRecycler;

  public final ImageView posterImage;

  /**
   * A LottieAnimationView from the Lottie library, which plays animation files rather than showing
   * a static image.
   */
  public final LottieAnimationView animationView;

  public final TextView subtitleText;

  public final Guideline guidelineEnd;

  public final Guideline startGuideline;

  public final TextView titleText;

  public final Guideline guidelineTop;

  /**
   * The bound variable. It starts null, so binding expressions that read it see null until
   * setPresenter is called.
   */
  protected ProfilesViewModel presenter;

  /**
   * Parameters come in a different order from the field declarations. Swapping two guidelines or
   * two text views would still compile but wire the wrong view.
   */
  protected ProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView backgroundImage, ImageView posterImage, TextView emptyText, TextView errorText,
      Guideline guidelineBottom, Guideline guidelineEnd, Guideline startGuideline,
      Guideline guidelineTop, LottieAnimationView animationView, LinearLayout contentLayout,
      RecyclerView itemsRecycler, TextView footerText, TextView subtitleText,
      TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundImage = backgroundImage;
    this.posterImage = posterImage;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.startGuideline = startGuideline;
    this.guidelineTop = guidelineTop;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.itemsRecycler = itemsRecycler;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static ProfileFragmentBinding inflate(LayoutInflater inflater) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   * @Deprecated Use {@link #inflate(LayoutInflater)}} instead.
   */
  @Deprecated
  public static ProfileFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is not attached to a parent. The caller adds it, for example by returning it from a
    // fragment's onCreateView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  /**
   * Declared abstract, so this class never writes presenter itself; storing the value is left to
   * the subclass.
   */
  public abstract void setPresenter(ProfilesViewModel presenter);

}
