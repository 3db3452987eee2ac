/*
 * Holds typed references to the home screen views. A subclass passes guidelines, a top bar menu, a
 * ConstraintLayout, a MotionLayout, a recycler, a swipe-refresh container, a ViewPager2 and a worm
 * dots indicator to the protected constructor, which stores each in a public final field. Two
 * static inflate methods build R.layout.home_fragment and return it as this type; the one-argument
 * form delegates using the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.callarix.android.views.custom.TopBarMenu;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import es.belbefen.yomvi.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * The six Guideline fields are invisible ConstraintLayout helpers; holding references lets code
   * read or change their positions at run time.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelinePagerBottomStart;

  public final Guideline guidelineTop;

  public final Guideline guidelineBottom;

  public final Guideline guidelineStart;

  public final Guideline guidelineRight;

  public final TopBarMenu topBarMenu;

  public final ConstraintLayout contentLayout;

  public final MotionLayout motionLayout;

  public final RecyclerView recycler;

  public final SwipeRefreshLayout swipeRefresh;

  public final ViewPager2 pager;

  public final WormDotsIndicator dotsIndicator;

  /**
   * Parameter order matches the field order, so a subclass must pass its views in exactly this
   * sequence.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelinePagerBottomStart, Guideline guidelineTop,
      Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineRight,
      TopBarMenu topBarMenu, ConstraintLayout contentLayout, MotionLayout motionLayout,
      RecyclerView recycler, SwipeRefreshLayout swipeRefresh, ViewPager2 pager,
      WormDotsIndicator dotsIndicator) {
    // The local field count goes straight to ViewDataBinding, and the view arguments are stored
    // without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelinePagerBottomStart = guidelinePagerBottomStart;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineRight = guidelineRight;
    this.topBarMenu = topBarMenu;
    this.contentLayout = contentLayout;
    this.motionLayout = motionLayout;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.pager = pager;
    this.dotsIndicator = dotsIndicator;
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater) {
    // Uses the application-wide default DataBindingComponent, which stays null unless one has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself. The cast fails if the layout's binding is not this type.
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }
}
