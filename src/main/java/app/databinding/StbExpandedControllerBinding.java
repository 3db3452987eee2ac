package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.TopBarMenu;

import es.belbefen.yomvi.R;

/**
 * Base binding for activity_stb_expanded_controller. The generated subclass fills every final
 * field once in its constructor.
 */
public abstract class StbExpandedControllerBinding extends ViewDataBinding {
  public final AppCompatImageView imageView1;

  public final ConstraintLayout rootLayout;

  /**
   * contentCard, promoBannerContent and detailInfo are bindings of included layouts, so their
   * views are reached through these objects.
   */
  public final ContentCardBinding3 contentCard;

  public final FrameLayout frameLayout;

  public final PromoBannerContentBinding promoBannerContent;

  public final DetailInfoBinding detailInfo;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final Guideline guideline1;

  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final Guideline guideline6;

  public final Guideline guideline7;

  public final Guideline guideline8;

  public final ProgressBar progressBar;

  public final AppCompatImageView imageView4;

  public final TopBarMenu topBarMenu;

  public final AppCompatImageView imageView5;

  public final AppCompatImageView imageView6;

  /**
   * Arguments are positional and several share a type. The subclass super call must keep this
   * exact order, or views land in the wrong fields without a compile error.
   */
  protected StbExpandedControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView1,
      ConstraintLayout rootLayout, ContentCardBinding3 contentCard,
      FrameLayout frameLayout, PromoBannerContentBinding promoBannerContent,
      DetailInfoBinding detailInfo, AppCompatImageView imageView2,
      AppCompatImageView imageView3, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, Guideline guideline6, Guideline guideline7,
      Guideline guideline8, ProgressBar progressBar,
      AppCompatImageView imageView4, TopBarMenu topBarMenu,
      AppCompatImageView imageView5, AppCompatImageView imageView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.rootLayout = rootLayout;
    this.contentCard = contentCard;
    this.frameLayout = frameLayout;
    this.promoBannerContent = promoBannerContent;
    this.detailInfo = detailInfo;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.progressBar = progressBar;
    this.imageView4 = imageView4;
    this.topBarMenu = topBarMenu;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
  }

  /**
   * Uses the process-wide default binding component.
   */
  public static StbExpandedControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. Inflates with no parent and without attaching, so the caller must
   * attach the root view.
   */
  @Deprecated
  public static StbExpandedControllerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<StbExpandedControllerBinding>inflateInternal(inflater, R.layout.activity_stb_expanded_controller, null, false, component);
  }
}
